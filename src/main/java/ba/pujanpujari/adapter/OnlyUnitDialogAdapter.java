/*
 * Lists the units in which a shop product is sold, each row showing the unit name and the product
 * price, and highlights the row at the index given at construction. Taps are forwarded to the
 * listener as positions. Nothing in this adapter updates selectedPosition after the constructor,
 * so moving the highlight needs package code to set the field or a new adapter.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.ShopProductUnits;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class OnlyUnitDialogAdapter extends RecyclerView.Adapter<OnlyUnitDialogAdapter.MyViewHolder> {
    private List<ShopProductUnits> units;
    private int layoutId;
    private OnClickListener clickListener;
    private Context context;
    /**
     * Row to highlight; any index not in 0..size-1, for example -1, means no row is highlighted.
     */
    int selectedPosition;

    public OnlyUnitDialogAdapter(Context context, List<ShopProductUnits> units, int selectedPosition, int layoutId, OnClickListener clickListener){
        this.context = context;
        this.units = units;
        this.selectedPosition = selectedPosition;
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ShopProductUnits model = units.get(position);

        // Both background and text colour are set in each branch so that a reused holder never
        // carries the previous row's selected styling.
        if (selectedPosition == position){
            holder.tv_unittext.setBackgroundResource(R.drawable.rounded_corner_black_background);
            holder.tv_unittext.setTextColor(context.getResources().getColor(R.color.textColorWhite));
        }else {
            holder.tv_unittext.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_unittext.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }

        // The label is the unit name, a spaced dash and the price: name "500 g" with price 120
        // gives "500 g   -   120".
        holder.tv_unittext.setText(model.getUnit_name()+ "   -   "+ model.getProduct_price());


        // The listener is set on the row root, so a tap anywhere in the row reports the position
        // captured when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_unittext)
        TextView tv_unittext;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
