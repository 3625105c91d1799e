/*
 * Lists a service's units in a RecyclerView, each row showing the unit name and total price. The
 * row at selectedPosition is highlighted with a black background and white text, and the other
 * rows get a white background and the dark primary colour. Taps forward the row position to the
 * listener. Nothing in this class changes selectedPosition after construction, so the highlight
 * moves only when the field is set from within the package and rows are bound again.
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
import ba.pujanpujari.model.TempleServiceUnit;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class TempleServiceDialogAdapter extends RecyclerView.Adapter<TempleServiceDialogAdapter.MyViewHolder> {

    private Context context;
    private OnClickListener listener;
    private List<TempleServiceUnit> units;
    private int layoutId;
    /**
     * Compared directly against adapter positions, so a value outside 0 to size-1, such as -1,
     * leaves every row unhighlighted.
     */
    int selectedPosition;


    public TempleServiceDialogAdapter(Context context, List<TempleServiceUnit> units, int selectedPosition, int layoutId, OnClickListener listener) {
        this.context = context;
        this.units = units;
        this.selectedPosition = selectedPosition;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unittext)
        TextView tv_unittext;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        TempleServiceUnit unit = units.get(position);


        // Both branches set the background and the text colour because holders are recycled;
        // otherwise a reused highlighted row would stay black.
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(Color.parseColor("#000000"));
            holder.tv_unittext.setTextColor(context.getResources().getColor(R.color.textColorWhite));

        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_unittext.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));

        }
        // For example, unit "Small" with price 501 shows as "Small   -   501".
        holder.tv_unittext.setText(unit.getUnit_name() + "   -   " + unit.getTotal_price());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(itemView);
    }


}
