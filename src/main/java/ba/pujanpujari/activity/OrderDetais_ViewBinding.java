/*
 * Connects the view fields of an OrderDetais activity to the views in its layout, and later clears
 * them. The constructor looks up each field's view by resource ID under a root view and assigns it
 * to the activity. unbind() drops those references. The constructor must run before unbind(), and
 * unbind() may succeed only once per binding instance.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OrderDetais_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() nulls it. A null value here is what marks the binding
   * as already cleared.
   */
  private OrderDetais target;

  @UiThread
  public OrderDetais_ViewBinding(OrderDetais target) {
    // Uses the window's decor view as the lookup root. The activity's layout must already be
    // inflated at this point, or each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetais_ViewBinding(OrderDetais target, View source) {
    this.target = target;

    // findRequiredViewAsType searches under source for the ID and throws IllegalStateException if
    // the view is absent or not of the given class. The quoted field string is only used to name
    // the field in that error message.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_itemquantity = Utils.findRequiredViewAsType(source, R.id.tv_itemquantity, "field 'tv_itemquantity'", TextView.class);
    target.tv_pujadate = Utils.findRequiredViewAsType(source, R.id.tv_pujadate, "field 'tv_pujadate'", TextView.class);
    target.tv_pujatime = Utils.findRequiredViewAsType(source, R.id.tv_pujatime, "field 'tv_pujatime'", TextView.class);
    target.tv_languageName = Utils.findRequiredViewAsType(source, R.id.tv_languageName, "field 'tv_languageName'", TextView.class);
    target.ll_datetime = Utils.findRequiredViewAsType(source, R.id.ll_datetime, "field 'll_datetime'", LinearLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.iv_first = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'iv_first'", ImageView.class);
    // findRequiredView still fails when the ID is missing, but it applies no class check, so any
    // kind of view with this ID is accepted.
    target.view_first = Utils.findRequiredView(source, R.id.view_first, "field 'view_first'");
    target.iv_second = Utils.findRequiredViewAsType(source, R.id.iv_second, "field 'iv_second'", ImageView.class);
    target.view_second = Utils.findRequiredView(source, R.id.view_second, "field 'view_second'");
    target.iv_third = Utils.findRequiredViewAsType(source, R.id.iv_third, "field 'iv_third'", ImageView.class);
    target.view_third = Utils.findRequiredView(source, R.id.view_third, "field 'view_third'");
    target.iv_forth = Utils.findRequiredViewAsType(source, R.id.iv_forth, "field 'iv_forth'", ImageView.class);
    target.tv_first = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tv_first'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tv_third = Utils.findRequiredViewAsType(source, R.id.tv_third, "field 'tv_third'", TextView.class);
    target.tv_fourth = Utils.findRequiredViewAsType(source, R.id.tv_fourth, "field 'tv_fourth'", TextView.class);
    target.tv_deliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_deliveryDate, "field 'tv_deliveryDate'", TextView.class);
    target.tv_addressdetails = Utils.findRequiredViewAsType(source, R.id.tv_addressdetails, "field 'tv_addressdetails'", TextView.class);
    target.tv_paymentmethod = Utils.findRequiredViewAsType(source, R.id.tv_paymentmethod, "field 'tv_paymentmethod'", TextView.class);
    target.tv_payableamount = Utils.findRequiredViewAsType(source, R.id.tv_payableamount, "field 'tv_payableamount'", TextView.class);
    target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
    // Twenty-nine fields are assigned here, and unbind() clears the same twenty-nine in the same
    // order. A field added to one list must be added to the other.
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, because the field itself is nulled before the views are
    // cleared.
    OrderDetais target = this.target;
    // A second unbind() finds the field already null and throws here, instead of clearing the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing the views means a failure partway through still leaves
    // this binding marked as cleared.
    this.target = null;

    // Clearing each field stops the activity from holding its view tree after unbinding. Any code
    // that reads these fields after unbind() gets null.
    target.myToolbar = null;
    target.filter_layout = null;
    target.title = null;
    target.iv_product = null;
    target.tv_productName = null;
    target.tv_amount = null;
    target.tv_itemquantity = null;
    target.tv_pujadate = null;
    target.tv_pujatime = null;
    target.tv_languageName = null;
    target.ll_datetime = null;
    target.tv_description = null;
    target.iv_first = null;
    target.view_first = null;
    target.iv_second = null;
    target.view_second = null;
    target.iv_third = null;
    target.view_third = null;
    target.iv_forth = null;
    target.tv_first = null;
    target.tv_second = null;
    target.tv_third = null;
    target.tv_fourth = null;
    target.tv_deliveryDate = null;
    target.tv_addressdetails = null;
    target.tv_paymentmethod = null;
    target.tv_payableamount = null;
    target.cartcount = null;
    target.cart = null;
  }
}
