/*
 * Lists product search results as one line of text each, showing the product name, and reports a
 * tapped row's position to the listener. The given row layout is inflated for each holder, and
 * onBindViewHolder fills its productName view.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.ShopSubListModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.MyViewHolder> {

    private List<ShopSubListModel> products;
    private int itemLayout;
    private OnClickListener listener;

    /**
     * The result list is held by reference, so the caller must notify the adapter after changing
     * its contents.
     */
    public SearchProductAdapter(Context applicationContext, ArrayList<ShopSubListModel> shopSubListModels, int search_item, OnClickListener onClickListener) {
        products=shopSubListModels;
        itemLayout=search_item;
        listener=onClickListener;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productName)
        TextView productName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ShopSubListModel model = products.get(position);

        holder.productName.setText(model.getProduct_name());

        // The click is set on the whole row, not just the text, and the listener receives only the
        // index, which it must resolve against the same list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
