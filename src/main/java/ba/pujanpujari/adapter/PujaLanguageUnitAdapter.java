/*
 * Shows one row per selected language unit of a puja: its sale price, a struck-through list price,
 * the unit name, and a description that a tap on the hide/show view toggles. For each position the
 * adapter takes a SubCatLanguageModel from models and then, through unitIndexes at the same
 * position, one of that model's language units. Both lists are therefore read at matching
 * positions. The caller chooses the row layout through layoutId, and views are found by the
 * ButterKnife-bound MyViewHolder.
 */
package ba.pujanpujari.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.PujaDetails;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.SubCatLanguageModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PujaLanguageUnitAdapter  extends RecyclerView.Adapter<PujaLanguageUnitAdapter.MyViewHolder> {

    private List<SubCatLanguageModel> models;
    private int layoutId;
    private int unitCount;

    /**
     * For each row, the index into that row model's language units list.
     */
    ArrayList<Integer> unitIndexes;

    public PujaLanguageUnitAdapter(Context context, ArrayList<SubCatLanguageModel> models, ArrayList<Integer> unitIndexes, int unitCount, int layoutId, PujaDetails pujaDetails, OnClickListener oncoupanClickListener) {
        this.models = models;
        this.unitIndexes = unitIndexes;
        this.unitCount = unitCount;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        // Reports one more row than unitCount. For example, unitCount 2 gives 3 rows, positions 0
        // to 2, and onBindViewHolder reads each of those positions from models and unitIndexes.
        return unitCount+1;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SubCatLanguageModel model = models.get(position);

        // Every text below repeats the same lookup: the row's model, then its language unit at
        // unitIndexes.get(position). Price values are appended after a rupee sign.
        holder.sell_price.setText("₹ "+model.getLanguage_units().get(unitIndexes.get(position)).getTotal_price());
        holder.tv_actualprice.setText("₹ "+model.getLanguage_units().get(unitIndexes.get(position)).getPuja_price());
        // OR-ing the strike flag into the existing flags keeps any other paint flags. The flag is
        // never removed, so every row from this adapter shows the list price struck through.
        holder.tv_actualprice.setPaintFlags(holder.tv_actualprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_varient.setText(model.getLanguage_units().get(unitIndexes.get(position)).getUnit_name());

        holder.tv_details.setText(model.getLanguage_units().get(unitIndexes.get(position)).getDescription());

        // The toggle reads the current visibility on each tap, so the details start in whatever
        // state the layout gives and then flip between VISIBLE and GONE. GONE also frees the space
        // the text took.
        holder.tv_hideshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.tv_details.getVisibility() == View.VISIBLE){
                    holder.tv_details.setVisibility(View.GONE);
                }else{
                    holder.tv_details.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.tv_varient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView add the row itself, while parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(itemView);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_catName)
        TextView tv_catName;
        @BindView(R.id.sell_price)
        TextView sell_price;
        @BindView(R.id.tv_actualprice)
        TextView tv_actualprice;
        @BindView(R.id.tv_varient)
        TextView tv_varient;
        @BindView(R.id.cart_minus_button)
        ImageView cart_minus_button;
        @BindView(R.id.cart_product_count)
        TextView cart_product_count;
        @BindView(R.id.cart_plus_button)
        ImageView cart_plus_button;
        @BindView(R.id.tv_hideshow)
        LinearLayout tv_hideshow;
        @BindView(R.id.tv_details)
        TextView tv_details;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view, so every id must exist in the layout given by
            // layoutId.
            ButterKnife.bind(this, view);

        }
    }

}
