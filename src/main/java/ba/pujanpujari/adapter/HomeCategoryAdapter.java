/*
 * Shows a grid of categories that is capped at eight cells while eight or more exist, with the
 * eighth cell turned into a More tile. Tapping More removes the cap so every category appears.
 * Tapping any other cell passes its category id, name and position to the OnClickListener.
 * showMore and itemCount are shared state that getItemCount and binding both read and that the
 * click handler changes.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.CategoryListModel;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.MyViewHolder> {
    private List<CategoryListModel> categories;
    private Context context;
    private int layoutId;
    private OnClickListener listener;
    /**
     * Row count reported to RecyclerView: 8 while collapsed, otherwise categories.size().
     */
    private int itemCount;
    private boolean showMore =false;

    public HomeCategoryAdapter(Context context, List<CategoryListModel> categories, int layoutId, OnClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.layoutId = layoutId;
        this.listener =listener;
        // With exactly 8 categories, showMore is still set, so the eighth cell becomes More, and
        // expanding shows the same 8 entries. With 5 categories, itemCount is 5 and no More tile
        // appears.
        if(categories.size()>=8)
        {showMore=true; itemCount =8;}
        else {itemCount=categories.size();}
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // This read also happens for the More cell, so the list must hold at least position + 1
        // entries.
        final CategoryListModel cat = categories.get(position);
        if(showMore&&position==7)
        {
            holder.catImage.setBackgroundResource(R.mipmap.more);
            holder.catText.setText(context.getResources().getString(R.string.text_more));
        }
        else
        {
            // Clears any More background left on a recycled holder before the category image is
            // loaded.
            holder.catImage.setBackgroundResource(0);
            holder.catText.setText(cat.getCategory_name());
            Utilz.resDrawableToImageView(context,  cat.getCategory_image(), holder.catImage);
          }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The More tile is recognised by its displayed text, so a category whose name
                // equals that string would expand the grid instead of reaching the listener.
                if(holder.catText.getText().toString().equals(context.getResources().getString(R.string.text_more)))
                {
                    showMore=false;
                    itemCount= categories.size();
                    // A full refresh is needed because the row count changes and the former More
                    // cell has to rebind as a normal category.
                    notifyDataSetChanged();
                }
                else
                {
                listener.twoParameter(categories.get(position).getCity_category_id(),categories.get(position).getCategory_name(),position);}

            }
        });

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Its fields are filled by ButterKnife.bind through the generated MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
       @BindView(R.id.catImage)
       ImageView catImage;

       @BindView(R.id.catText)
       TextView catText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
