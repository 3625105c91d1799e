/*
 * Binds category models through the shared ItemHolder, which creates and fills each row itself.
 * The adapter starts with an empty list and shows items only after setCards supplies one. Tapping
 * a row passes the category id, name and position to the listener.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.CategoryListModel;
import ba.pujanpujari.utility.viewholders.ItemHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryShimmerAdapter extends RecyclerView.Adapter<ItemHolder> {
   private List<CategoryListModel> categories = new ArrayList<>();
   /**
    * Passed unchanged to ItemHolder.newInstance as its layout argument.
    */
   private int layoutId =3;
   private OnClickListener listener;

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setCards(List<CategoryListModel> categories, OnClickListener listener) {
        // A null list is ignored, which keeps the earlier cards and listener. This method calls no
        // notify method itself.
        if (categories == null) {
            return;
        }
        this.categories = categories;
        this.listener =listener;
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemHolder holder, final int position) {
        holder.bind(categories.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The listener starts null, so setCards must have supplied one before any tap.
              listener.twoParameter(categories.get(position).getCity_category_id(),categories.get(position).getCategory_name(),position);
            }
        });
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemHolder.newInstance(parent, layoutId);
    }
}
