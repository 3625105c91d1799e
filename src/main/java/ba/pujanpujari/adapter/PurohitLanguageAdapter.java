/*
 * Shows a list of language entries as selectable chips in a RecyclerView, highlighting the one
 * whose id matches the current selection. onCreateViewHolder inflates the row layout passed in,
 * MyViewHolder binds its text and layout views, and onBindViewHolder fills in the name and picks
 * the highlighted or plain style. Tapping a chip stores its id as the selection, redraws every row
 * so only that chip looks selected, then reports the position to the listener.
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
import ba.pujanpujari.activity.PurohitDetails;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.PurohitListLanguageModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PurohitLanguageAdapter extends RecyclerView.Adapter<PurohitLanguageAdapter.MyViewHolder> {

    private List<PurohitListLanguageModel> languages;
    private int itemLayout;
    private Context context;
    /**
     * Compared with each entry's id through TextUtils.equals, so an id that matches no entry
     * leaves every row in the plain style.
     */
    private String selectedId;
    private OnClickListener listener;

    public PurohitLanguageAdapter(PurohitDetails purohitDetails, RecyclerView langRecycler2, int sub_cat_items, String selectedLang, OnClickListener onClickListener) {
    }

    @Override
    public int getItemCount() {
        return languages.size();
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

    /**
     * The list is kept by reference, so later changes to it appear only after the caller notifies
     * the adapter.
     */
    public PurohitLanguageAdapter(Context context, ArrayList<PurohitListLanguageModel> languages, int itemLayout, String selectedId, OnClickListener listener) {
        this.context = context;
        this.languages = languages;
        this.itemLayout = itemLayout;
        this.selectedId = selectedId;
        this.listener = listener;
    }




    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.lang_name.setText(languages.get(position).getLanguage_name());

        // Both branches set the background and the text colour because holders are recycled;
        // without the else branch a reused row would keep the selected look.
        if (TextUtils.equals(selectedId, languages.get(position).getId())){
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        }else {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner_shadow);
            holder.lang_name.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        holder.lang_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedId = languages.get(position).getId();
                // The position of the previously selected row is not tracked, so every row is
                // rebound to clear its old highlight.
                notifyDataSetChanged();
                listener.onClick(position);
            }
        });

    }






    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(itemLayout, parent, false);
        return new MyViewHolder(view);
    }


}
