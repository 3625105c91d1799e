/*
 * Shows each string from a list in its own row, inflated from a layout id the caller chooses. Taps
 * on a row's delete area go to an `OnClickListener` with the row's position. The adapter holds the
 * caller's list directly, so the caller edits that list and notifies the adapter to change what is
 * shown. Each row holder binds its views through ButterKnife when it is created.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AddDynamicFieldAdapter extends RecyclerView.Adapter<AddDynamicFieldAdapter.MyViewHolder> {
    private OnClickListener listener;
    private List<String> items;
    private int layoutId;

    public AddDynamicFieldAdapter(Context context, ArrayList<String> item, int layoutId, OnClickListener listener) {
        // Stores the list by reference, so `getItemCount` and binding always read the caller's
        // current contents.
        this.items = item;
        this.layoutId = layoutId;
        this.listener = listener;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.fieldNameValue.setText(items.get(position));
        // The listener captures the position given at bind time. After insertions or removals it
        // stays as bound until the row is rebound.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter never removes the item itself; it only reports the index to the
                // listener.
                listener.onClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing `false` lets the parent's layout params apply while leaving the `RecyclerView`
        // to attach the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(v);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ts_view)
        View ts_view;
        @BindView(R.id.fieldNameValue)
        TextView fieldNameValue;
        @BindView(R.id.delete)
        LinearLayout delete;


        public MyViewHolder(View view) {
            super(view);
            // Binds the three annotated fields from this row view, so the layout named by
            // `layoutId` must contain all of their ids.
            ButterKnife.bind(this, view);
        }
    }

}
