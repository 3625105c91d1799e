/*
 * Fills the address type label, the full address text and the icon of an `AddressListAdapter` row
 * holder from its view. `unbind` clears them again. A missing id or a view of the wrong type makes
 * the constructor throw, and a second `unbind` throws too.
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

public class AddressListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.MyViewHolder target;

  @UiThread
  public AddressListAdapter$MyViewHolder_ViewBinding(AddressListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.addressType = Utils.findRequiredViewAsType(source, R.id.addressType, "field 'addressType'", TextView.class);
    target.completeAddress = Utils.findRequiredViewAsType(source, R.id.completeAddress, "field 'completeAddress'", TextView.class);
    // The icon is typed as `ImageView`, and the adapter sets its picture as a background resource.
    target.addressIcon = Utils.findRequiredViewAsType(source, R.id.addressIcon, "field 'addressIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the fields makes any later `unbind` call hit the check above.
    this.target = null;

    target.addressType = null;
    target.completeAddress = null;
    target.addressIcon = null;
  }
}
