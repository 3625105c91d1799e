/*
 * Binds the four views of a NotificationAdapter row holder to their layout ids, then clears them
 * again. The constructor looks up each view in the given root view and assigns it to a holder
 * field. unbind nulls those fields and drops the holder, so a second unbind call throws.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NotificationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.MyViewHolder target;

  @UiThread
  public NotificationAdapter$MyViewHolder_ViewBinding(NotificationAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, if the id is missing
    // from the root or the view has a different type, so no field can be left null here.
    target.text_panditName = Utils.findRequiredViewAsType(source, R.id.text_panditName, "field 'text_panditName'", TextView.class);
    target.text_panditLocation = Utils.findRequiredViewAsType(source, R.id.text_panditLocation, "field 'text_panditLocation'", TextView.class);
    target.text_pujaname = Utils.findRequiredViewAsType(source, R.id.text_pujaname, "field 'text_pujaname'", TextView.class);
    target.sumbitButton = Utils.findRequiredViewAsType(source, R.id.sumbitButton, "field 'sumbitButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_panditName = null;
    target.text_panditLocation = null;
    target.text_pujaname = null;
    target.sumbitButton = null;

    // Clearing the stored target is what makes the null check at the start of unbind reject a
    // repeated call.
    this.target = null;
  }
}
