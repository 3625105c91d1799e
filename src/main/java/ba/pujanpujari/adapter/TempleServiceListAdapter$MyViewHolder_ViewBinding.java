/*
 * Fills a service list row holder's image, name and price fields from the row view when it is
 * constructed, and sets all three back to null on unbind, which is allowed only once.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TempleServiceListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TempleServiceListAdapter.MyViewHolder holder;

  @UiThread
  public TempleServiceListAdapter$MyViewHolder_ViewBinding(
      TempleServiceListAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the layout lacks its id, so any layoutId used with
    // TempleServiceListAdapter needs puja_image, templeName and templeprice.
    holder.puja_image = Utils.findRequiredViewAsType(source, R.id.puja_image, "field 'puja_image'", ImageView.class);
    holder.templeName = Utils.findRequiredViewAsType(source, R.id.templeName, "field 'templeName'", TextView.class);
    holder.templeprice = Utils.findRequiredViewAsType(source, R.id.templeprice, "field 'templeprice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempleServiceListAdapter.MyViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind finds the holder null and throws.
    this.holder = null;

    holder.puja_image = null;
    holder.templeName = null;
    holder.templeprice = null;
  }
}
