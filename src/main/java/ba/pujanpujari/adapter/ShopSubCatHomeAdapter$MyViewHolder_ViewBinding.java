/*
 * Connects the view fields of a ShopSubCatHomeAdapter row holder to the views of its row, and
 * clears them again later. The constructor looks up each field's view by id in the given row view
 * and stores it straight into the holder. unbind sets the same fields to null and drops the holder
 * reference. ButterKnife.bind(this, view) in the holder's constructor leads here, so the field
 * list must match the holder's @BindView fields.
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

public class ShopSubCatHomeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ShopSubCatHomeAdapter.MyViewHolder target;

  @UiThread
  public ShopSubCatHomeAdapter$MyViewHolder_ViewBinding(ShopSubCatHomeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row for the id and casts the view to the given class. It fails at
    // bind time, with the quoted field name in the message, when the view is absent or of another
    // type.
    target.iv_productimage = Utils.findRequiredViewAsType(source, R.id.iv_productimage, "field 'iv_productimage'", ImageView.class);
    target.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
    target.tv_selectunit = Utils.findRequiredViewAsType(source, R.id.tv_selectunit, "field 'tv_selectunit'", TextView.class);
    target.tv_actualprice = Utils.findRequiredViewAsType(source, R.id.tv_actualprice, "field 'tv_actualprice'", TextView.class);
    target.tv_shellingprice = Utils.findRequiredViewAsType(source, R.id.tv_shellingprice, "field 'tv_shellingprice'", TextView.class);
    target.text_add = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'text_add'", TextView.class);
    target.minusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'minusButton'", ImageView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.productCount, "field 'productCount'", TextView.class);
    target.plusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'plusButton'", ImageView.class);
    target.tv_outofstock = Utils.findRequiredViewAsType(source, R.id.tv_outofstock, "field 'tv_outofstock'", TextView.class);
    target.plusMinusLayout = Utils.findRequiredViewAsType(source, R.id.plusMinusLayout, "field 'plusMinusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSubCatHomeAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the holder with no references to this row's views.
    target.iv_productimage = null;
    target.tv_productname = null;
    target.tv_selectunit = null;
    target.tv_actualprice = null;
    target.tv_shellingprice = null;
    target.text_add = null;
    target.minusButton = null;
    target.productCount = null;
    target.plusButton = null;
    target.tv_outofstock = null;
    target.plusMinusLayout = null;
  }
}
