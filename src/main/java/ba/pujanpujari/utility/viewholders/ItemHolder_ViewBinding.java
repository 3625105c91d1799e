/*
 * Connects ItemHolder's catImage and catText fields to the views with matching ids under a given
 * root view. unbind later nulls those fields again.
 */
package ba.pujanpujari.utility.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemHolder_ViewBinding implements Unbinder {
  private ItemHolder target;

  @UiThread
  public ItemHolder_ViewBinding(ItemHolder target, View source) {
    this.target = target;

    // The required lookup fails with an exception if the id is missing or has the wrong view type.
    // The quoted field name goes into that error message.
    target.catImage = Utils.findRequiredViewAsType(source, R.id.catImage, "field 'catImage'", ImageView.class);
    target.catText = Utils.findRequiredViewAsType(source, R.id.catText, "field 'catText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the check above and throw.
    this.target = null;

    target.catImage = null;
    target.catText = null;
  }
}
