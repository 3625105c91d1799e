/*
 * Shows at most four products as rows, each filled from a ShopSubListModel and the unit picked for
 * it. onCreateViewHolder inflates the layout id given to the constructor. onBindViewHolder fills
 * the image, name, unit, prices, stock state and cart count from the unit at
 * selectedUnitIndexes.get(position). The model list and index list come from the caller and are
 * only read here; entry i of the index list belongs to product i. A tap on a row hands its
 * position to the OnClickListener.
 */
package ba.pujanpujari.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.ShopSubcategory;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.ShopProductUnits;
import ba.pujanpujari.model.ShopSubListModel;
import ba.pujanpujari.model.ShopSubcatImageListModel;
import ba.pujanpujari.utility.Utilz;
import ba.pujanpujari.utility.util.IItemAdapterCallback;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ShopSubCatHomeAdapter extends RecyclerView.Adapter<ShopSubCatHomeAdapter.MyViewHolder> {

    private Activity activity;
    private List<ShopSubListModel> models;
    private int layoutId;
    /**
     * Holds one unit index per product, read by adapter position. For every product with units, it
     * must hold an entry at that position that is a valid index into the product's unit list, or
     * binding throws.
     */
    private ArrayList<Integer> selectedUnitIndexes;
    private OnClickListener itemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_productimage)
        ImageView iv_productimage;

        @BindView(R.id.tv_productname)
        TextView tv_productname;

        @BindView(R.id.tv_selectunit)
        TextView tv_selectunit;

        @BindView(R.id.tv_actualprice)
        TextView tv_actualprice;

        @BindView(R.id.tv_shellingprice)
        TextView tv_shellingprice;

        @BindView(R.id.text_add)
        TextView text_add;

        @BindView(R.id.minusButton)
        ImageView minusButton;

        @BindView(R.id.productCount)
        TextView productCount;

        @BindView(R.id.plusButton)
        ImageView plusButton;

        @BindView(R.id.tv_outofstock)
        TextView tv_outofstock;

        @BindView(R.id.plusMinusLayout)
        LinearLayout plusMinusLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }

    }


    /**
     * Builds the same adapter as the constructor below, except for the cast at its end. That cast
     * throws ClassCastException when the activity does not implement IItemAdapterCallback.
     */
    public ShopSubCatHomeAdapter(Activity activity, List<ShopSubListModel> models, ArrayList<Integer> selectedUnitIndexes, int layoutId, ShopSubcategory subcategory, OnClickListener itemClickListener) {
        this.activity = activity;
        this.models = models;
        this.layoutId = layoutId;
        this.selectedUnitIndexes = selectedUnitIndexes;

        this.itemClickListener = itemClickListener;


        // The host activity must implement IItemAdapterCallback
        IItemAdapterCallback callback = (IItemAdapterCallback) activity;


    }

    /**
     * Only stores the arguments; nothing beyond Activity is required of the host here.
     */
    public ShopSubCatHomeAdapter(Activity activity, List<ShopSubListModel> models, ArrayList<Integer> selectedUnitIndexes, int layoutId, OnClickListener itemClickListener) {
        this.activity = activity;
        this.models = models;
        this.layoutId = layoutId;
        this.selectedUnitIndexes = selectedUnitIndexes;

        this.itemClickListener = itemClickListener;
    }


    /**
     * Fills one row from models.get(position). Only the price block and the cart controls depend
     * on the product having units.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Every product image whose default flag is "1" is loaded in turn, so when several images
        // carry the flag, the last one loaded wins. When none carries it, the view shows none.
        final ShopSubListModel model = models.get(position);
        // Cancels any Glide load still aimed at this recycled view and empties it before the new
        // product's image is set.
        Glide.with(activity).clear(holder.iv_productimage);
        for (int i = 0; i < model.getProduct_images().size(); i++) {
            if (model.getProduct_images().get(i).getDefault_image().equals("1")) {
                Utilz.resDrawableToImageView(activity, model.getProduct_images().get(i).getProduct_image(), holder.iv_productimage);
            }
        }
        holder.tv_productname.setText(model.getProduct_name());

        // Prices are compared as strings. A product price of "120" against a total of "100" shows
        // a struck-through "120" beside "100"; equal strings hide the struck one.
        if (model.getProduct_units().size() > 0) {
            // No discount: hide the struck-through original price
            if (model.getProduct_units().get(selectedUnitIndexes.get(position)).getProduct_price().equals(model.getProduct_units().get(selectedUnitIndexes.get(position)).getTotal_price())) {
                // Views are recycled, so each state below is set both ways.
                holder.tv_actualprice.setVisibility(View.GONE);
            } else {
                holder.tv_actualprice.setVisibility(View.VISIBLE);
            }

            // Out of stock
            if (model.getProduct_units().get(selectedUnitIndexes.get(position)).getAvailable_quantity().equals("0")) {
                holder.tv_outofstock.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the controls' space, so an out-of-stock row
                // keeps its size.
                holder.plusMinusLayout.setVisibility(View.INVISIBLE);

            } else {
                holder.tv_outofstock.setVisibility(View.GONE);
                holder.plusMinusLayout.setVisibility(View.VISIBLE);
            }

            holder.tv_shellingprice.setText("\u20B9 " + model.getProduct_units().get(selectedUnitIndexes.get(position)).getTotal_price());
            holder.tv_actualprice.setText("\u20B9 " + model.getProduct_units().get(selectedUnitIndexes.get(position)).getProduct_price());
            // OR-ing keeps the view's other paint flags, and the strike-through stays set across
            // rebinds.
            holder.tv_actualprice.setPaintFlags(holder.tv_actualprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_selectunit.setText(model.getProduct_units().get(selectedUnitIndexes.get(position)).getUnit_name());
        }


        // The empty listener makes the layout clickable, so taps on it stop there and do not reach
        // the row listener below.
        holder.plusMinusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // This line and the check below read a unit, so a product without units shows no controls.
        if (model.getProduct_units().size() == 0) {
            holder.plusMinusLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // A null quantity shows empty text and, by the check below, still counts as in the cart.
        holder.productCount.setText(model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity());
        // Only the exact string "0" shows the Add label. Values such as "2", "" or null show the
        // minus, count and plus instead.
        if (model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity() == null
                || !model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity().equals("0")) {
            holder.plusButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.VISIBLE);
            holder.productCount.setVisibility(View.VISIBLE);
            holder.text_add.setVisibility(View.GONE);

        } else {
            holder.plusButton.setVisibility(View.GONE);
            holder.minusButton.setVisibility(View.GONE);
            holder.productCount.setVisibility(View.GONE);
            holder.text_add.setVisibility(View.VISIBLE);

        }


        // Reports the position this holder was last bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onClick(position);


            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent supplies the layout params, and attachToRoot is false because the
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * With ten products this returns 4, so only positions 0 to 3 are ever bound; with two products
     * it returns 2.
     */
    @Override
    public int getItemCount() {
        // Shows at most four products
        return Math.min(models.size(), 4);
    }


}
