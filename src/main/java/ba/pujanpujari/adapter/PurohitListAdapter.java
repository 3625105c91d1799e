/*
 * Lists people with a default picture, full name and address, and reports taps to the caller's
 * listener by position. In limited mode only the first results are shown; otherwise every result
 * appears. onCreateViewHolder inflates the given row layout, and onBindViewHolder fills it from
 * the result at that position.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.PurohitlistResultList;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class PurohitListAdapter extends RecyclerView.Adapter<PurohitListAdapter.MyViewHolder>  {

    private List<PurohitlistResultList> results;
    private int itemLayout;
    private OnClickListener listener;
    private boolean limited;

    /**
     * The result list is held by reference, so the caller must notify the adapter after changing
     * it.
     */
    public PurohitListAdapter(boolean limited, Context applicationContext, List<PurohitlistResultList> purohitlistResultLists, int purohit_list_items, OnClickListener onClickListener) {
        results=purohitlistResultLists;
        itemLayout=purohit_list_items;
        listener=onClickListener;
        this.limited = limited;
    }

    @Override
    public int getItemCount() {
        // limited mode shows at most four entries
        if (limited)
            return Math.min(4, results.size());
        else
        return results.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.purohitImage)
        ImageView purohitImage;
        @BindView(R.id.text_panditName)
        TextView text_panditName;
        @BindView(R.id.text_panditLocation)
        TextView text_panditLocation;



        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }





    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        PurohitlistResultList model = results.get(position);

        // Every row gets the same placeholder image; no picture for the individual result is
        // loaded here.
        holder.purohitImage.setBackgroundResource(R.drawable.purohit_default);
        holder.text_panditLocation.setText(model.getAddress());
        // The name is the first and last names joined by one space; for example, first "A" and
        // last "B" give "A B". A null part prints as "null".
        holder.text_panditName.setText(model.getFirst_name()+" "+model.getLast_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position goes to the listener, which must look up the entry in the same
                // list.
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
