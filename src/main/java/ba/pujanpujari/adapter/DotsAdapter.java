/*
 * Shows a row of thumbnails, one per product image, in which only the item at selectedPosition
 * shows its dot layout. Tapping an item reports its position to ShopDescription through sendpos.
 * setSelected moves the highlight by rebinding only the old and the new position.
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
import ba.pujanpujari.activity.ShopDescription;
import ba.pujanpujari.model.ShopSubcatImageListModel;
import ba.pujanpujari.utility.Utilz;

import java.util.ArrayList;

public class DotsAdapter extends RecyclerView.Adapter<DotsAdapter.DotViewHolder> {

    private Context context;
    private ArrayList<ShopSubcatImageListModel> items;
    private ShopDescription shopDescription;

    /**
     * Index of the item whose dotLayout is visible; previousPosition keeps the index from before
     * the last setSelected call.
     */
    int selectedPosition = 0;
    int previousPosition = 0;

    public DotsAdapter(Context context, ArrayList<ShopSubcatImageListModel> items, ShopDescription shopDescription) {
        this.context = context;
        this.items = items;
        this.shopDescription = shopDescription;
    }


    @Override
    public DotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dot, parent, false);
        return new DotViewHolder(listLayout);
    }

    @Override
    public void onBindViewHolder(final DotViewHolder holder, final int position) {

        Log.e("inside", "change");

        Utilz.resDrawableToImageView(context, items.get(position).getProduct_image(), holder.dotImage);

        // Both branches set visibility because a recycled holder keeps the state left by its
        // earlier bind.
        if (selectedPosition == position) {
            holder.dotLayout.setVisibility(View.VISIBLE);
        } else {
            holder.dotLayout.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this holder was bound.
                shopDescription.sendpos(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Example: moving from 2 to 5 stores previousPosition = 2 and then rebinds items 2 and 5,
     * which hides one dot and shows the other. Selecting the current index again rebinds that same
     * item twice.
     */
    public void setSelected(int position) {
        previousPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(previousPosition);
        notifyItemChanged(position);
    }



    class DotViewHolder extends RecyclerView.ViewHolder {
        ImageView dotImage;
        LinearLayout dotLayout;
        DotViewHolder(View itemView) {
            super(itemView);
            dotImage = itemView.findViewById(R.id.img_dot);
            dotLayout = itemView.findViewById(R.id.dot_layout);
        }
    }

}
