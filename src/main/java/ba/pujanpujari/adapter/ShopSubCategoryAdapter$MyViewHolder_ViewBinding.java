/*
 * Connects the view fields of a ShopSubCategoryAdapter row holder, including its discount label,
 * to the views of its row, and clears them on unbind. The constructor finds each view by id in the
 * given row view and writes it into the holder. unbind nulls the same fields and drops the holder.
 * The field list has to match the holder's @BindView fields, and every id must exist in the
 * inflated layout.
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

public class ShopSubCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which marks the bindings as cleared.
   */
  private ShopSubCategoryAdapter.MyViewHolder target;

  @UiThread
  public ShopSubCategoryAdapter$MyViewHolder_ViewBinding(ShopSubCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id in the row and casts the view. It fails with the quoted field name
    // when the view is missing or of another type.
    target.iv_productimage = Utils.findRequiredViewAsType(source, R.id.iv_productimage, "field 'iv_productimage'", ImageView.class);
    target.tv_productname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tv_productname'", TextView.class);
    target.tv_selectunit = Utils.findRequiredViewAsType(source, R.id.tv_selectunit, "field 'tv_selectunit'", TextView.class);
    target.tv_actualprice = Utils.findRequiredViewAsType(source, R.id.tv_actualprice, "field 'tv_actualprice'", TextView.class);
    target.tv_shellingprice = Utils.findRequiredViewAsType(source, R.id.tv_shellingprice, "field 'tv_shellingprice'", TextView.class);
    // tv_discount is required, so any layout used with this adapter must contain that id.
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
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
    ShopSubCategoryAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the holder keeps no references to the row's views.
    target.iv_productimage = null;
    target.tv_productname = null;
    target.tv_selectunit = null;
    target.tv_actualprice = null;
    target.tv_shellingprice = null;
    target.tv_discount = null;
    target.text_add = null;
    target.minusButton = null;
    target.productCount = null;
    target.plusButton = null;
    target.tv_outofstock = null;
    target.plusMinusLayout = null;
  }
}
