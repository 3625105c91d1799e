/*
 * Shows a list of availability entries and highlights the row whose id matches selectedId. Tapping
 * a row stores its id as selectedId and rebinds all rows, so only that row is highlighted. It then
 * tells the OnClickListener which position was chosen.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.PuroHitAvailabilityDetails;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PurohitAvailabilityAdapter extends RecyclerView.Adapter<PurohitAvailabilityAdapter.MyViewHolder> {
    private List<PuroHitAvailabilityDetails> purohitDetailsList;
    private Context context;
    private int itemLayoutRes;
    /**
     * Id of the highlighted entry; if it matches no entry, every row shows the plain style.
     */
    private String selectedId;
    private OnClickListener clickListener;

    public PurohitAvailabilityAdapter(Context context, ArrayList<PuroHitAvailabilityDetails> purohitDetailsList,
                                      int itemLayoutRes, String selectedId, OnClickListener clickListener) {
        this.context = context;
        this.purohitDetailsList = purohitDetailsList;
        this.itemLayoutRes = itemLayoutRes;
        this.selectedId = selectedId;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return purohitDetailsList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {



        // TextUtils.equals treats two nulls as equal, so with a null selectedId any entry with a
        // null id is highlighted. Selected rows get the filled background with white text and
        // others the shadowed background with accent-colored text. Both branches set both
        // properties so a recycled view never keeps the other style.
        if (TextUtils.equals(selectedId, purohitDetailsList.get(position).getId())) {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        } else {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner_shadow);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        holder.lang_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the refresh so the rebind already highlights this row;
                // the listener is told last.
                selectedId = purohitDetailsList.get(position).getId();
                notifyDataSetChanged();
                clickListener.onClick(position);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lang_name)
        TextView lang_name;
        @BindView(R.id.lang_layout)
        LinearLayout lang_layout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
