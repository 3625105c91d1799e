/*
 * Shows a strip of puja image thumbnails and marks the current one by showing its dot layout. Taps
 * do not move the mark; they only pass the row position to PujaDetails.sendpos. The mark moves
 * only through setSelected, which redraws just the old row and the new row.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.PujaDetails;
import ba.pujanpujari.model.PujaImageListModel;
import ba.pujanpujari.utility.Utilz;

import java.util.ArrayList;

public class PujaDotsAdapter extends RecyclerView.Adapter<PujaDotsAdapter.DotViewHolder> {

    private Context context;
    int selectedPosition = 0;
    /**
     * Kept only so that setSelected can refresh the row that was marked before.
     */
    int previousPosition = 0;
    private ArrayList<PujaImageListModel> images;
    private PujaDetails pujaDetails;

    public PujaDotsAdapter(Context context, ArrayList<PujaImageListModel> images, PujaDetails pujaDetails) {
        this.context = context;
        this.images = images;
        this.pujaDetails = pujaDetails;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }


    class DotViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dotLayout;
        ImageView dotImage;

        DotViewHolder(View itemView) {
            super(itemView);
            dotImage=itemView.findViewById(R.id.img_dot);
            dotLayout=itemView.findViewById(R.id.dot_layout);
        }
    }

    // method to set selected item and updating view
    public void setSelected(int towhichindex) {
        // Saving the old index before overwriting it lets both rows be refreshed. Moving from 2 to
        // 5 rebinds row 2 with its dot hidden and row 5 with its dot shown; selecting the current
        // index notifies that row twice.
        this.previousPosition = this.selectedPosition;
        this.selectedPosition = towhichindex;
        notifyItemChanged(previousPosition);
        notifyItemChanged(towhichindex);
    }



    @Override
    public void onBindViewHolder(final DotViewHolder holder, final int position) {

        Log.e("inside","change");

        // The thumbnail is loaded again on every bind, including the rebinds caused by
        // setSelected.
        Utilz.resDrawableToImageView(context,images.get(position).getPuja_image(),holder.dotImage);
        // Visibility is set in both branches because holders are recycled; GONE also frees the
        // space the dot layout takes.
        if(selectedPosition==position) {
            holder.dotLayout.setVisibility(View.VISIBLE);
        }
        else {
            holder.dotLayout.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time.
                pujaDetails.sendpos(position);
            }
        });
    }


    @Override
    public DotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dot, parent, false);
        return new DotViewHolder(itemView);
    }
}
