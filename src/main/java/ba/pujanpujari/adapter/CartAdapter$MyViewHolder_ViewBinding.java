/*
 * Fills the nine view fields of a `CartAdapter` row holder from its row view: name, price, image,
 * count with its label, the plus and minus buttons, their container, and the remove label. The
 * adapter later shows or hides some of these by order type. `unbind` nulls all nine fields, and a
 * second call throws.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CartAdapter.MyViewHolder target;

  @UiThread
  public CartAdapter$MyViewHolder_ViewBinding(CartAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view has another type, so
    // every cart row layout must supply all nine views.
    target.cart_product_name = Utils.findRequiredViewAsType(source, R.id.cart_product_name, "field 'cart_product_name'", TextView.class);
    target.cart_product_price = Utils.findRequiredViewAsType(source, R.id.cart_product_price, "field 'cart_product_price'", TextView.class);
    target.cart_minus_button = Utils.findRequiredViewAsType(source, R.id.cart_minus_button, "field 'cart_minus_button'", ImageView.class);
    target.cart_product_count = Utils.findRequiredViewAsType(source, R.id.cart_product_count, "field 'cart_product_count'", TextView.class);
    target.cart_plus_button = Utils.findRequiredViewAsType(source, R.id.cart_plus_button, "field 'cart_plus_button'", ImageView.class);
    target.cart_product_image = Utils.findRequiredViewAsType(source, R.id.cart_product_image, "field 'cart_product_image'", ImageView.class);
    target.text_purohit = Utils.findRequiredViewAsType(source, R.id.text_purohit, "field 'text_purohit'", TextView.class);
    // The adapter hides this container for order type "2".
    target.plusminusLayout = Utils.findRequiredViewAsType(source, R.id.plusminusLayout, "field 'plusminusLayout'", LinearLayout.class);
    // The adapter shows this label only for order type "2".
    target.removetemple = Utils.findRequiredViewAsType(source, R.id.removetemple, "field 'removetemple'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` first means a repeated `unbind` throws at the check above.
    this.target = null;

    target.cart_product_name = null;
    target.cart_product_price = null;
    target.cart_minus_button = null;
    target.cart_product_count = null;
    target.cart_plus_button = null;
    target.cart_product_image = null;
    target.text_purohit = null;
    target.plusminusLayout = null;
    target.removetemple = null;
  }
}
