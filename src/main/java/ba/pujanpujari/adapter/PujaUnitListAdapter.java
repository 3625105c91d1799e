/*
 * Shows one row per product in a RecyclerView, where each product has several units and
 * selectedUnitPositions says, row by row, which unit's price, name, description, stock and cart
 * quantity the row shows. The cart quantity is kept as a string on the unit model itself. The
 * plus, minus and add controls change it in place, report the unit's total price with "add" or
 * "sub" and the row position to the OnClickListener, then rebind every row. Tapping the unit name
 * calls openDialog on the PujaDetails activity with the row's units and current choice.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.PujaDetails;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.model.PujaUnitList;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PujaUnitListAdapter extends RecyclerView.Adapter<PujaUnitListAdapter.MyViewHolder> {
    /**
     * The caller's lists are kept as given, not copied, so changes the caller makes to them or to
     * their units show up on the next bind.
     */
    private List<PujaUnitList> productUnitLists;
    private Context context;
    private int itemLayoutRes;
    /**
     * Parallel to productUnitLists: the entry at a row's position is an index into that product's
     * unit list. It needs an entry for every row, and each entry must be below that product's unit
     * count.
     */
    ArrayList<Integer> selectedUnitPositions ;
    private OnClickListener clickListener;
    /**
     * Used only to call openDialog when the unit name is tapped.
     */
    private PujaDetails detailsActivity;

    public PujaUnitListAdapter(Context context, ArrayList<PujaUnitList> productUnitLists, ArrayList<Integer> selectedUnitPositions,
                               int itemLayoutRes, PujaDetails detailsActivity, OnClickListener clickListener) {
        this.context = context;
        this.productUnitLists = productUnitLists;
        this.selectedUnitPositions = selectedUnitPositions;
        this.itemLayoutRes = itemLayoutRes;
        this.detailsActivity = detailsActivity;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return productUnitLists.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final PujaUnitList list = productUnitLists.get(position);
        // Prefixes the rupee sign; sell_price gets the unit's total price and tv_actualprice its
        // product price.
        holder.sell_price.setText("\u20B9 "+list.getProduct_units().get(selectedUnitPositions.get(position)).getTotal_price());
        holder.tv_actualprice.setText("\u20B9 " + list.getProduct_units().get(selectedUnitPositions.get(position)).getProduct_price());
        // ORs in the strike-through flag so the list price shows crossed out while the view's
        // other paint flags are kept.
        holder.tv_actualprice.setPaintFlags(holder.tv_actualprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_varient.setText(list.getProduct_units().get(selectedUnitPositions.get(position)).getUnit_name());
        holder.tv_catName.setText(list.getProduct_name());
        holder.tv_details.setText(list.getProduct_units().get(selectedUnitPositions.get(position)).getDescription());

        // A missing cart quantity is written back into the unit as "0", so the visibility check
        // and the button handlers below see a number string.
        if (list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity() == null) {
            list.getProduct_units().get(selectedUnitPositions.get(position)).setCart_quantity("0");
        }

        // If setting the text throws, the unit's quantity is reset to "0" and the count view keeps
        // whatever text it had.
        try {
            holder.cart_product_count.setText(list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity());
        } catch (NullPointerException e) {
            list.getProduct_units().get(selectedUnitPositions.get(position)).setCart_quantity("0");
        } catch (Exception e) {
            list.getProduct_units().get(selectedUnitPositions.get(position)).setCart_quantity("0");
        }

        // A product with more than one unit gets a dropdown look and extra vertical margin to show
        // that the unit can be changed. With one unit the look and margins are reset, because a
        // recycled view may still carry the dropdown.
        if (productUnitLists.get(position).getProduct_units().size() > 1) {
            holder.tv_varient.setBackgroundResource(R.drawable.rounded_corner_shadow);
            holder.tv_varient.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.mipmap.down_arrow, 0);
            holder.tv_varient.setPadding(15, 0, 15, 0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.tv_varient.getLayoutParams();
            lp.setMargins(8, 12, 8, 12);
            holder.tv_varient.setLayoutParams(lp);
        } else {
            holder.tv_varient.setBackgroundResource(0);
            holder.tv_varient.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.tv_varient.setPadding(0, 0, 0, 0);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.tv_varient.getLayoutParams();
            lp.setMargins(8, 0, 8, 0);
            holder.tv_varient.setLayoutParams(lp);
        }

        // Listeners are reattached on every bind and capture this bind's position; the full
        // refresh after each cart change keeps them current. Each tap here flips the details text
        // between shown and gone, and that state lives only in the view.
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



        // Quantity "0" shows just the add label; any other value shows the minus, count and plus
        // controls. For example, "2" shows the stepper with 2 in the middle.
        if (list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity() != null && list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity().equals("0")) {
            holder.cart_plus_button.setVisibility(View.GONE);
            holder.cart_minus_button.setVisibility(View.GONE);
            holder.cart_product_count.setVisibility(View.GONE);
            holder.text_add.setVisibility(View.VISIBLE);
        } else {
            holder.cart_plus_button.setVisibility(View.VISIBLE);
            holder.cart_minus_button.setVisibility(View.VISIBLE);
            holder.cart_product_count.setVisibility(View.VISIBLE);
            holder.text_add.setVisibility(View.GONE);
        }

        // A unit with stock "0" shows the out-of-stock label instead of the add controls; any
        // other stock shows the controls again, as a recycled view may have been out of stock.
        if (list.getProduct_units().get(selectedUnitPositions.get(position)).getAvailable_quantity().equals("0")) {
            holder.tv_outofstock.setVisibility(View.VISIBLE);
            holder.plusMinulLauoyt.setVisibility(View.GONE);
        } else {
            holder.tv_outofstock.setVisibility(View.GONE);
            holder.plusMinulLauoyt.setVisibility(View.VISIBLE);
        }

        // Decrements only while the quantity is above zero: "2" becomes "1" and reports "sub",
        // while at "0" the tap does nothing. The full refresh rebinds the row, so going from "1"
        // to "0" swaps the stepper back to the add label.
        holder.cart_minus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity()) > 0) {
                    int cartCount = Integer.parseInt(list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity());
                    list.getProduct_units().get(selectedUnitPositions.get(position)).setCart_quantity(String.valueOf(cartCount - 1));
                    // The listener receives the unit's total price rather than a quantity, along
                    // with the action and the row position.
                    clickListener.twoParameter(list.getProduct_units().get(selectedUnitPositions.get(position)).getTotal_price(), "sub", position);
                    notifyDataSetChanged();
                }
            }
        });



        holder.cart_plus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows adding only while stock exceeds the cart quantity. With available "3", a
                // quantity of "2" becomes "3", but a quantity of "3" shows the warning message and
                // leaves the model unchanged.
                int avail_quan = Integer.parseInt(list.getProduct_units().get(selectedUnitPositions.get(position)).getAvailable_quantity());
                int cart_quan = 0;
                // A null quantity counts as 0; any other parse failure is printed and also leaves
                // cart_quan at 0.
                try {
                    cart_quan = Integer.parseInt(list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity());
                } catch (NullPointerException e) {
                    cart_quan = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (avail_quan > cart_quan) {
                    list.getProduct_units().get(selectedUnitPositions.get(position)).setCart_quantity(String.valueOf(cart_quan + 1));
                    clickListener.twoParameter(list.getProduct_units().get(selectedUnitPositions.get(position)).getTotal_price(), "add", position);
                    notifyDataSetChanged();
                } else {
                    Utilz.amazingMessage(context, context.getResources().getString(R.string.noproductsavailable),PreferenceName.WARNING_MESSAGE);
                }
            }
        });



        // Same stock check and increment as the plus button. This label is visible only at
        // quantity "0", so a tap normally moves the unit from "0" to "1", and the refresh then
        // swaps in the stepper.
        holder.text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int avail_quan = Integer.parseInt(list.getProduct_units().get(selectedUnitPositions.get(position)).getAvailable_quantity());
                int cart_quan = 0;
                try {
                    cart_quan = Integer.parseInt(list.getProduct_units().get(selectedUnitPositions.get(position)).getCart_quantity());
                } catch (NullPointerException e) {
                    cart_quan = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (avail_quan > cart_quan) {
                    list.getProduct_units().get(selectedUnitPositions.get(position)).setCart_quantity(String.valueOf(cart_quan + 1));
                    clickListener.twoParameter(list.getProduct_units().get(selectedUnitPositions.get(position)).getTotal_price(), "add", position);
                    notifyDataSetChanged();
                } else {
                    Utilz.amazingMessage(context, context.getResources().getString(R.string.noproductsavailable),PreferenceName.WARNING_MESSAGE);
                }
            }
        });




        // Calls openDialog whenever the product has at least one unit, so it fires for single-unit
        // products too, even though only multi-unit rows get the dropdown look.
        holder.tv_varient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productUnitLists.get(position).getProduct_units().size() > 0) {

                    detailsActivity.openDialog(productUnitLists.get(position).getProduct_units(), position,
                            selectedUnitPositions.get(position), productUnitLists.get(position).getProduct_name());
                }
            }
        });


    }

    /**
     * Inflates the layout id given to the constructor without attaching it, because the
     * RecyclerView adds the row itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutRes, parent, false);
        return new MyViewHolder(itemView);
    }


    /**
     * ButterKnife.bind fills these fields through the matching binding class, so the inflated
     * layout must contain every id listed here.
     */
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
        @BindView(R.id.text_add)
        TextView text_add;
        @BindView(R.id.plusMinulLauoyt)
        LinearLayout plusMinulLauoyt;
        @BindView(R.id.tv_outofstock)
        TextView tv_outofstock;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
