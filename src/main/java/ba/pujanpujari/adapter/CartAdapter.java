/*
 * Shows cart lines with an image, name, rupee price and a count. The count is the order quantity
 * or the purohit count, depending on the order type. The plus and minus buttons change that count
 * on the list item and then pass the new value to `MyCart`. Minus on a count of 1 asks `MyCart` to
 * delete the line instead. The remove label deletes the line directly. The adapter reads and
 * writes the caller's list, and it never refreshes a row's count text itself.
 */
package ba.pujanpujari.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.MyCart;
import ba.pujanpujari.model.CartListItem;
import ba.pujanpujari.utility.Utilz;
import ba.pujanpujari.utility.util.IItemAdapterCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder> {

    private Activity activity;
    private IItemAdapterCallback callback;
    private List<CartListItem> items;
    private int layoutId;
    /**
     * Every quantity change and deletion goes through this screen object.
     */
    MyCart myCart;

    public CartAdapter(Activity activity, List<CartListItem> items, int layoutId, MyCart mycart) {
        this.activity = activity;
        this.items = items;
        this.layoutId = layoutId;
        this.myCart=mycart;
        // The activity must implement `IItemAdapterCallback`, or this cast throws
        // `ClassCastException` during construction.
        callback = (IItemAdapterCallback) activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CartListItem cartItem = items.get(position);

        // An empty image name skips loading. Load errors are only printed, so the row keeps
        // whatever image the view already had.
        if (cartItem.getProduct_image().length() > 0) {
            try {
                Utilz.resDrawableToImageView(activity, cartItem.getProduct_image(), holder.cart_product_image);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.cart_product_name.setText(cartItem.getProduct_name());
        // Prefixes the rupee sign and a space, so a total of "250" shows as "₹ 250".
        holder.cart_product_price.setText("\u20b9"+" "+cartItem.getTotal_price());
        // Type "1" and "2" show order quantity, and "2" also swaps the plus and minus controls for
        // a remove button. Every other type shows purohit count. A recycled row gets each back.
        holder.plusminusLayout.setVisibility(View.VISIBLE);
        holder.removetemple.setVisibility(View.GONE);
        holder.text_purohit.setText("Qty");
        if(cartItem.getOrder_type().equals("1"))
            holder.cart_product_count.setText(cartItem.getOrder_quantity());
        else if(cartItem.getOrder_type().equals("2")){
            holder.cart_product_count.setText(cartItem.getOrder_quantity());
            holder.plusminusLayout.setVisibility(View.GONE);
            holder.removetemple.setVisibility(View.VISIBLE);
        }
        else{
            holder.cart_product_count.setText(cartItem.getPurohit_count());
            holder.text_purohit.setText("Purohit");
        }

        // Set on every row, but reachable only where the label is visible, which is order type
        // "2".
        holder.removetemple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myCart.deleteProduct(cartItem.getOrder_item_id());
            }
        });

        holder.cart_minus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "0" edits the purohit count; every other type edits the order quantity.
                if(cartItem.getOrder_type().equals("0")){
                    // A count of 0 or less does nothing, so the count never goes below 1 through
                    // this button.
                    if(Integer.parseInt(cartItem.getPurohit_count())>0) {
                        // Going below 1 would remove the line, so a count of 1 deletes it instead
                        // of sending 0.
                        if(Integer.parseInt(cartItem.getPurohit_count())==1){
                            myCart.deleteProduct(cartItem.getOrder_item_id());
                        }else {
                            // For a count of 3 this stores "2". While the list is unchanged
                            // `cartItem` is the same object as `items.get(position)`, so the next
                            // line sends "2".
                            items.get(position).setPurohit_count((String.valueOf(Integer.parseInt(cartItem.getPurohit_count()) - 1)));
                            myCart.addPurohitCount(cartItem.getOrder_item_id(), cartItem.getPurohit_count());                        }
                    }
                }
                else {
                    // Order quantity follows the same rule: nothing at 0, deletion at 1, otherwise
                    // a decrement.
                    if(Integer.parseInt(cartItem.getOrder_quantity())>0) {
                        if(Integer.parseInt(cartItem.getOrder_quantity())==1){
                            myCart.deleteProduct(cartItem.getOrder_item_id());
                        }else{
                            // Quantity 5 becomes "4", and "4" is sent with the item and unit ids.
                            items.get(position).setOrder_quantity((String.valueOf(Integer.parseInt(cartItem.getOrder_quantity()) - 1)));
                            myCart.addRemoveProduct(cartItem.getOrder_item_id(),cartItem.getProduct_unit_id(),cartItem.getOrder_quantity());
                        }
                    }
                }

            }
        });

        // Plus has no upper limit; it raises the count by one and sends the new value.
        holder.cart_plus_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cartItem.getOrder_type().equals("0")){
                    // Purohit count 2 becomes "3" before `addPurohitCount` reads it back from the
                    // same object.
                    items.get(position).setPurohit_count((String.valueOf(Integer.parseInt(cartItem.getPurohit_count()) + 1)));
                    myCart.addPurohitCount(cartItem.getOrder_item_id(),cartItem.getPurohit_count());
                }else {
                    // Quantity 1 becomes "2". `addRemoveProduct` receives the new total, not the
                    // change.
                    items.get(position).setOrder_quantity((String.valueOf(Integer.parseInt(cartItem.getOrder_quantity()) + 1)));
                    myCart.addRemoveProduct(cartItem.getOrder_item_id(),cartItem.getProduct_unit_id(),cartItem.getOrder_quantity());
                }
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here; the `RecyclerView` adds the row, and the parent's layout params still
        // apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_product_name)
        TextView cart_product_name;
        @BindView(R.id.cart_product_price)
        TextView cart_product_price;
        @BindView(R.id.cart_minus_button)
        ImageView cart_minus_button;
        @BindView(R.id.cart_product_count)
        TextView cart_product_count;
        @BindView(R.id.cart_plus_button)
        ImageView cart_plus_button;
        @BindView(R.id.cart_product_image)
        ImageView cart_product_image;
        @BindView(R.id.text_purohit)
        TextView text_purohit;
        @BindView(R.id.plusminusLayout)
        LinearLayout plusminusLayout;
        @BindView(R.id.removetemple)
        TextView removetemple;

        public MyViewHolder(View view) {
            super(view);
            // Binds the nine annotated fields from the row view, so the layout in `layoutId` must
            // define all of them.
            ButterKnife.bind(this, view);
        }
    }
}
