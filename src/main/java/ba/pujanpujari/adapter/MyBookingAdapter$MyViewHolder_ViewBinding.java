/*
 * ButterKnife binding for MyBookingAdapter.MyViewHolder. The constructor finds nine views in the
 * booking item layout and assigns each to the matching holder field, and unbind sets every one of
 * them back to null. The target is cleared first, so a second unbind finds it null and throws
 * IllegalStateException.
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

public class MyBookingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyBookingAdapter.MyViewHolder target;

  @UiThread
  public MyBookingAdapter$MyViewHolder_ViewBinding(MyBookingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the quoted
    // field, so the layout must contain all nine ids with these view types.
    target.iv_product = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'iv_product'", ImageView.class);
    target.tv_orderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tv_orderId'", TextView.class);
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_itemquantity = Utils.findRequiredViewAsType(source, R.id.tv_itemquantity, "field 'tv_itemquantity'", TextView.class);
    target.tv_pujadate = Utils.findRequiredViewAsType(source, R.id.tv_pujadate, "field 'tv_pujadate'", TextView.class);
    target.tv_pujatime = Utils.findRequiredViewAsType(source, R.id.tv_pujatime, "field 'tv_pujatime'", TextView.class);
    target.tv_languageName = Utils.findRequiredViewAsType(source, R.id.tv_languageName, "field 'tv_languageName'", TextView.class);
    target.ll_datetime = Utils.findRequiredViewAsType(source, R.id.ll_datetime, "field 'll_datetime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local variable so the field can be nulled before the holder's views
    // are released.
    MyBookingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_product = null;
    target.tv_orderId = null;
    target.tv_productName = null;
    target.tv_amount = null;
    target.tv_itemquantity = null;
    target.tv_pujadate = null;
    target.tv_pujatime = null;
    target.tv_languageName = null;
    target.ll_datetime = null;
  }
}
