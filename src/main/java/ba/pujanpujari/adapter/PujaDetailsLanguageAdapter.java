/*
 * Shows the languages a puja is offered in as tags, highlighting one and moving the highlight on
 * tap. The adapter owns selectedPosition, which starts at 0, so the first language is highlighted
 * before any tap. A tap stores the tapped position, requests a redraw of every row and then
 * reports the position to the listener.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.SubCatLanguageModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PujaDetailsLanguageAdapter extends RecyclerView.Adapter<PujaDetailsLanguageAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts at 0; with an empty list no row matches, so nothing is highlighted.
     */
    private int selectedPosition =0;
    private List<SubCatLanguageModel> languages;
    private int layoutId;
    private OnClickListener clickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tagTextView)
        TextView tagTextView;

        @BindView(R.id.lang_layout)
        LinearLayout lang_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public PujaDetailsLanguageAdapter(Context context,
                                      List<SubCatLanguageModel> languages, int layoutId, OnClickListener clickListener) {
        this.context = context;
        this.languages = languages;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tagTextView.setText(languages.get(position).getLanguage_name());

        // Both branches restyle the layout and the text because a recycled holder may still carry
        // the other style.
        if (selectedPosition == position){
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner);
            holder.tagTextView.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        }else {
            holder.lang_layout.setBackgroundResource(R.drawable.rounded_corner_shadow);
            holder.tagTextView.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        holder.lang_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // A full refresh rebinds every row so the old highlight is cleared; notifying only
                // the new row would leave two rows highlighted.
                notifyDataSetChanged();
                // The listener runs after selectedPosition is updated, so it sees the new
                // selection.
                clickListener.onClick(position);
            }
        });
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new MyViewHolder(itemView);
    }
}
