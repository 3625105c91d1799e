/*
 * Looks up each view that PujaUnitListAdapter.MyViewHolder needs from a row's root view and stores
 * it in the holder's fields, then nulls those fields again on unbind. The constructor runs once
 * per holder, when ButterKnife.bind is called from the holder's constructor, and unbind may run
 * only once after that.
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

public class PujaUnitListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private PujaUnitListAdapter.MyViewHolder target;

  @UiThread
  public PujaUnitListAdapter$MyViewHolder_ViewBinding(PujaUnitListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the row layout has no view with this id, or the view has another
    // type, Utils throws an exception whose message names the field. So any layout passed to the
    // adapter must contain all twelve ids.
    target.tv_catName = Utils.findRequiredViewAsType(source, R.id.tv_catName, "field 'tv_catName'", TextView.class);
    target.sell_price = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sell_price'", TextView.class);
    target.tv_actualprice = Utils.findRequiredViewAsType(source, R.id.tv_actualprice, "field 'tv_actualprice'", TextView.class);
    target.tv_varient = Utils.findRequiredViewAsType(source, R.id.tv_varient, "field 'tv_varient'", TextView.class);
    target.cart_minus_button = Utils.findRequiredViewAsType(source, R.id.cart_minus_button, "field 'cart_minus_button'", ImageView.class);
    target.cart_product_count = Utils.findRequiredViewAsType(source, R.id.cart_product_count, "field 'cart_product_count'", TextView.class);
    target.cart_plus_button = Utils.findRequiredViewAsType(source, R.id.cart_plus_button, "field 'cart_plus_button'", ImageView.class);
    target.tv_hideshow = Utils.findRequiredViewAsType(source, R.id.tv_hideshow, "field 'tv_hideshow'", LinearLayout.class);
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.text_add = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'text_add'", TextView.class);
    target.plusMinulLauoyt = Utils.findRequiredViewAsType(source, R.id.plusMinulLauoyt, "field 'plusMinulLauoyt'", LinearLayout.class);
    target.tv_outofstock = Utils.findRequiredViewAsType(source, R.id.tv_outofstock, "field 'tv_outofstock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujaUnitListAdapter.MyViewHolder target = this.target;
    // The reference is cleared right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_catName = null;
    target.sell_price = null;
    target.tv_actualprice = null;
    target.tv_varient = null;
    target.cart_minus_button = null;
    target.cart_product_count = null;
    target.cart_plus_button = null;
    target.tv_hideshow = null;
    target.tv_details = null;
    target.text_add = null;
    target.plusMinulLauoyt = null;
    target.tv_outofstock = null;
  }
}
