/*
 * Shows one thumbnail per service image and marks the selected one by making its dot_layout
 * visible, while the other rows hide it. setSelected records the old selection and asks the
 * RecyclerView to rebind only the old and new rows, so the marker moves without rebinding the
 * whole list. A tap calls sendpos on the given DummyTwoActivity with the row position.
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
import ba.pujanpujari.dummy.DummyTwoActivity;
import ba.pujanpujari.model.TempleServiceImageList;
import ba.pujanpujari.utility.Utilz;

import java.util.ArrayList;

public class TempleServiceDotsAdapter extends RecyclerView.Adapter<TempleServiceDotsAdapter.DotViewHolder> {

    private Context context;
    private ArrayList<TempleServiceImageList> images;
    /**
     * Starts at 0, so the first thumbnail is marked before any setSelected call.
     */
    int selectedPosition = 0;
    int previousPosition = 0;
    private DummyTwoActivity activity;

    public TempleServiceDotsAdapter(Context context, ArrayList<TempleServiceImageList> images, DummyTwoActivity activity) {
        this.context = context;
        this.images = images;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setSelected(int position) {
        // For example, with the selection at 2, setSelected(5) sets previousPosition to 2 and
        // rebinds rows 2 and 5, so row 2 hides its dot and row 5 shows it. Selecting the current
        // position notifies the same row twice.
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(DotViewHolder holder, final int position) {
        Log.e("inside","change");
        // The thumbnail is reloaded on every bind, including the rebinds that setSelected
        // triggers.
        Utilz.resDrawableToImageView(context, images.get(position).getService_image(), holder.dotImage);
        if(selectedPosition==position){
            holder.dotLayout.setVisibility(View.VISIBLE);

        }else{
            // GONE, unlike INVISIBLE, also removes the dot's space from the row layout.
            holder.dotLayout.setVisibility(View.GONE);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.sendpos(position);

            }


        });
    }

    @Override
    public TempleServiceDotsAdapter.DotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot, parent, false);
        return new TempleServiceDotsAdapter.DotViewHolder(v);
    }

    class DotViewHolder extends RecyclerView.ViewHolder {

        ImageView dotImage;
        LinearLayout dotLayout;

        DotViewHolder(View itemView) {
            super(itemView);
            // Looked up with findViewById instead of ButterKnife, so item_dot must contain both
            // img_dot and dot_layout.
            dotImage = itemView.findViewById(R.id.img_dot);
            dotLayout= itemView.findViewById(R.id.dot_layout);
        }

    }

}
