/*
 * Shows puja entries as selectable chips, styling the one whose id equals the current selection
 * and showing the rest plainly. A tap makes that entry the selection, rebinds all rows so the old
 * highlight disappears, and then passes the position to the listener. The rows reuse the lang_name
 * and lang_layout view ids, with the puja name shown in lang_name.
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
import ba.pujanpujari.model.PurohitListPujaModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PurohitPujaDetailsAdapter extends RecyclerView.Adapter<PurohitPujaDetailsAdapter.MyViewHolder> {

    private List<PurohitListPujaModel> pujas;
    private int itemLayout;
    private Context context;
    /**
     * Starts as the selection passed to the constructor and is replaced on each tap; equality is
     * checked with TextUtils.equals, so two nulls count as a match.
     */
    private String selectedId;
    private OnClickListener listener;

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

    public PurohitPujaDetailsAdapter(Context context, ArrayList<PurohitListPujaModel> purohitListPujaModels, int itemLayout, String selectedPuja, OnClickListener listener) {

        this.context = context;
        this.pujas = purohitListPujaModels;
        this.itemLayout = itemLayout;
        this.selectedId = selectedPuja;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return pujas.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.lang_name.setText(pujas.get(position).getPuja_name());

        // A recycled holder may still carry the selected style, so each bind sets both the
        // background and the text colour in either branch.
        if (TextUtils.equals(selectedId, pujas.get(position).getId())) {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        } else {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner_shadow);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        holder.lang_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedId = pujas.get(position).getId();
                // notifyDataSetChanged comes before the listener call, so by the time the listener
                // runs, the new selection is already stored and the redraw already requested.
                notifyDataSetChanged();
                listener.onClick(position);
            }
        });

    }


    @Override
    public PurohitPujaDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayout, parent, false);
        return new PurohitPujaDetailsAdapter.MyViewHolder(view);
    }


}
