/*
 * Lists puja search results by name, one row each, and hands a tapped row's position to the
 * listener. It follows the product search list, but reads getPuja_name from each entry into the
 * productName view.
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
import ba.pujanpujari.model.SubCatListModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SearchPujaAdapter extends RecyclerView.Adapter<SearchPujaAdapter.MyViewHolder> {

    private List<SubCatListModel> pujas;
    private int itemLayout;
    private OnClickListener listener;

    /**
     * The list is kept by reference, and the same layout id is inflated for every row, so all rows
     * share one layout.
     */
    public SearchPujaAdapter(Context applicationContext, ArrayList<SubCatListModel> pujaList, int search_item, OnClickListener onClickListener) {
        pujas = pujaList;
        itemLayout = search_item;
        listener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return pujas.size();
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

        SubCatListModel model = pujas.get(position);

        holder.productName.setText(model.getPuja_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is passed on, so the listener reads the chosen entry from the
                // same list it gave the adapter.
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
