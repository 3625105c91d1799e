/*
 * Lists every product of a subcategory with its image, name, prices, discount label, unit selector
 * and cart controls. Each row reads the unit at selectedUnitIndexes.get(position) from its
 * product. The plus, minus and Add taps change that unit's cart quantity in place in the shared
 * model object and report it through itemClickListener.twoParameter with a mode code; plus and
 * minus also notify the host activity through IItemAdapterCallback. Tapping the unit label of a
 * multi-unit product asks ShopSubcategory to show its unit dialog, and a row tap reports the
 * position. The adapter issues no notify calls itself, so a changed count shows once the row is
 * bound again.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.ShopSubcategory;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.ShopProductUnits;
import ba.pujanpujari.model.ShopSubListModel;
import ba.pujanpujari.model.ShopSubcatImageListModel;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;
import ba.pujanpujari.utility.util.IItemAdapterCallback;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ShopSubCategoryAdapter extends RecyclerView.Adapter<ShopSubCategoryAdapter.MyViewHolder> {

    private Activity activity;
    private List<ShopSubListModel> models;
    private int layoutId;
    /**
     * Holds one unit index per product, read by position. It must hold a valid unit index for
     * every product that has units.
     */
    private ArrayList<Integer> selectedUnitIndexes;
    private OnClickListener itemClickListener;
    /**
     * Receives unit-picker requests made from the unit label.
     */
    private ShopSubcategory subcategory;
    /**
     * The host activity seen through IItemAdapterCallback; it is told after each plus or minus
     * change.
     */
    private IItemAdapterCallback callback;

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

        @BindView(R.id.tv_discount)
        TextView tv_discount;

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
     * Because the activity is cast here, construction throws ClassCastException when the activity
     * lacks IItemAdapterCallback, rather than failing at the first tap.
     */
    public ShopSubCategoryAdapter(Activity activity, List<ShopSubListModel> models, ArrayList<Integer> selectedUnitIndexes, int layoutId, ShopSubcategory subcategory, OnClickListener itemClickListener) {
        this.activity = activity;
        this.models = models;
        this.layoutId = layoutId;
        this.selectedUnitIndexes = selectedUnitIndexes;
        this.itemClickListener = itemClickListener;
        this.subcategory = subcategory;

        // The host activity must implement IItemAdapterCallback
        callback = (IItemAdapterCallback) activity;


    }


    /**
     * Fills one row. Every listener set here captures this position and model, so a tap acts on
     * the product that was bound at that time.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ShopSubListModel model = models.get(position);
        // Cancels any Glide load still aimed at this recycled view and empties it before the new
        // image is set.
        Glide.with(activity).clear(holder.iv_productimage);
        for (int i = 0; i < model.getProduct_images().size(); i++) {
            if (model.getProduct_images().get(i).getDefault_image().equals("1")) {
                Utilz.resDrawableToImageView(activity, model.getProduct_images().get(i).getProduct_image(), holder.iv_productimage);
            }
        }
        holder.tv_productname.setText(model.getProduct_name());


        if (model.getProduct_units().size() > 0) {
            // 20% OFF

            holder.tv_shellingprice.setText("\u20B9 " + model.getProduct_units().get(selectedUnitIndexes.get(position)).getTotal_price());
            holder.tv_actualprice.setText("\u20B9 " + model.getProduct_units().get(selectedUnitIndexes.get(position)).getProduct_price());
            // OR-ing keeps the view's other paint flags, and the strike-through stays set across
            // rebinds.
            holder.tv_actualprice.setPaintFlags(holder.tv_actualprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The text holds a newline, so a discount of "20" shows as "20% " and "off" on two
            // lines.
            holder.tv_discount.setText(model.getProduct_units().get(selectedUnitIndexes.get(position)).getDiscount_percentage() + "% \n off");
            holder.tv_selectunit.setText(model.getProduct_units().get(selectedUnitIndexes.get(position)).getUnit_name());
            // An "0" available quantity hides the controls; any other shows them again, as a
            // recycled holder may have hidden them.
            if (model.getProduct_units().get(selectedUnitIndexes.get(position)).getAvailable_quantity().equals("0")) {
                holder.tv_outofstock.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the controls' space, so out-of-stock rows keep their size.
                holder.plusMinusLayout.setVisibility(View.INVISIBLE);

            } else {
                holder.tv_outofstock.setVisibility(View.GONE);
                holder.plusMinusLayout.setVisibility(View.VISIBLE);
            }
        }


        // The empty listener makes the layout clickable, so taps on its bare area stop there
        // instead of opening the row.
        holder.plusMinusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Everything below reads a unit, so a product without units shows no controls.
        if (model.getProduct_units().size() == 0) {
            holder.plusMinusLayout.setVisibility(View.INVISIBLE);
            return;
        }
        // A missing cart quantity counts as none in the cart.
        if (model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity() == null) {
            // Writing "0" back into the model, rather than only displaying it, lets the parseInt
            // calls in the click handlers read a number. The change stays in the caller's model.
            model.getProduct_units().get(selectedUnitIndexes.get(position)).setCart_quantity("0");
        }
        holder.productCount.setText(model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity());

        // Several units: style the unit label as a drop-down
        if (models.get(position).getProduct_units().size() > 1) {
            // Gives the label a drop-down look: a rounded background with a down arrow at its end.
            holder.tv_selectunit.setBackgroundResource(R.drawable.rounded_corner_shadow);
            holder.tv_selectunit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
            // setPadding and setMargins take pixels, so 15 here and 8 and 12 below are raw pixels,
            // not dp.
            holder.tv_selectunit.setPadding(15, 0, 15, 0);

            // The cast needs the label's parent to be a RelativeLayout, or binding throws
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_selectunit.getLayoutParams();
            params.setMargins(8, 12, 8, 12);


            holder.tv_selectunit.setLayoutParams(params);

        } else {
            // Single-unit rows re-apply the label's current layout params unchanged.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.tv_selectunit.getLayoutParams();
            holder.tv_selectunit.setLayoutParams(params);
        }


        // A zero discount hides the label, any other shows it.
        if (models.get(position).getProduct_units().get(selectedUnitIndexes.get(position)).getDiscount_percentage().equals("0")) {


            // INVISIBLE keeps the label's space. Only the exact value "0" hides it.
            holder.tv_discount.setVisibility(View.INVISIBLE);

        } else {
            holder.tv_discount.setVisibility(View.VISIBLE);
        }


        // Only the string "0" shows the Add label. Any other count, such as "3", shows minus,
        // count and plus.
        if (model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity() != null
                && model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity().equals("0")) {
            holder.plusButton.setVisibility(View.GONE);
            holder.minusButton.setVisibility(View.GONE);
            holder.productCount.setVisibility(View.GONE);
            holder.text_add.setVisibility(View.VISIBLE);
        } else {
            holder.plusButton.setVisibility(View.VISIBLE);
            holder.minusButton.setVisibility(View.VISIBLE);
            holder.productCount.setVisibility(View.VISIBLE);
            holder.text_add.setVisibility(View.GONE);
        }


        // Minus lowers the count by one, but only while it is above 0. Going from "1" to "0"
        // reports the unit's order item id with mode 0. Going from "3" to "2" reports the product
        // unit id with mode 1. In both cases onSubtractItemCallback follows.
        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // parseInt sits outside the try, so a non-numeric count throws out of the click.
                if (Integer.parseInt(model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity())>0) {
                    int quantity = Integer.parseInt(model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity());
                    model.getProduct_units().get(selectedUnitIndexes.get(position)).setCart_quantity(quantity - 1 + "");

                    // Only the listener and callback calls are inside the try. The model keeps its
                    // decremented count even if they throw; the exception is only printed.
                    try {
                        // Last item removed: the cart entry is addressed by its order item id
                        if (quantity - 1 == 0) {
                            itemClickListener.twoParameter(model.getProduct_units().get(selectedUnitIndexes.get(position)).getOrder_item_id(), model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity(), 0);
                        } else {
                            itemClickListener.twoParameter(model.getProduct_units().get(selectedUnitIndexes.get(position)).getProduct_unit_id(), model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity(), 1);
                        }
                        callback.onSubtractItemCallback(holder.minusButton);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

            }
        });


        // Plus adds one while the cart count is below the available quantity. With "5" available
        // and "4" in the cart, the count becomes "5", the product unit id is reported with mode 1,
        // and onAddItemCallback follows. With "5" already in the cart, the warning shows instead.
        holder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int available_quantity = Integer.parseInt(model.getProduct_units().get(selectedUnitIndexes.get(position)).getAvailable_quantity());
                int quantity = Integer.parseInt(model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity());

                if (available_quantity > quantity) {
                    model.getProduct_units().get(selectedUnitIndexes.get(position)).setCart_quantity(quantity + 1 + "");
                    itemClickListener.twoParameter(model.getProduct_units().get(selectedUnitIndexes.get(position)).getProduct_unit_id(), model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity(), 1);
                    callback.onAddItemCallback(holder.plusButton);
                } else {
                    // The warning text comes from string resources and is shown at the
                    // PreferenceName.WARNING_MESSAGE level.
                    Utilz.amazingMessage(activity, activity.getResources().getString(R.string.noproductsavailable), PreferenceName.WARNING_MESSAGE);

                }


            }
        });

        // Add uses the same stock check as plus, but reports with mode 2 and skips the activity
        // callback. For example, cart "0" with "3" available becomes "1".
        holder.text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                int available_quantity = Integer.parseInt(model.getProduct_units().get(selectedUnitIndexes.get(position)).getAvailable_quantity());

                int quantity = Integer.parseInt(model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity());

                if (available_quantity > quantity) {
                    model.getProduct_units().get(selectedUnitIndexes.get(position)).setCart_quantity(quantity + 1 + "");

                    itemClickListener.twoParameter(model.getProduct_units().get(selectedUnitIndexes.get(position)).getProduct_unit_id(), model.getProduct_units().get(selectedUnitIndexes.get(position)).getCart_quantity(), 2);
                } else {
                    Utilz.amazingMessage(activity, activity.getResources().getString(R.string.noproductsavailable), PreferenceName.WARNING_MESSAGE);

                }


            }
        });


        // Only products with more than one unit react. showdialog gets the unit list, this
        // position, the currently selected index, and the product id and name.
        holder.tv_selectunit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (models.get(position).getProduct_units().size() > 1) {
                    subcategory.showdialog(models.get(position).getProduct_units(), position, selectedUnitIndexes.get(position), models.get(position).getProduct_id(), models.get(position).getProduct_name());
                }


            }
        });


        // Reports the position this holder was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onClick(position);


            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Every product gets a row; there is no cap on the count.
     */
    @Override
    public int getItemCount() {
        return models.size();
    }


}
