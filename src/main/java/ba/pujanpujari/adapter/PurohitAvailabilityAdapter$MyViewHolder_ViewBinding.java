/*
 * Fills the two view fields of PurohitAvailabilityAdapter.MyViewHolder from a row's root view and
 * nulls them on unbind, which may be called only once.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurohitAvailabilityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurohitAvailabilityAdapter.MyViewHolder target;

  @UiThread
  public PurohitAvailabilityAdapter$MyViewHolder_ViewBinding(PurohitAvailabilityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required; a layout missing either id, or holding another view type under
    // it, makes Utils throw an exception naming the field.
    target.lang_name = Utils.findRequiredViewAsType(source, R.id.lang_name, "field 'lang_name'", TextView.class);
    target.lang_layout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'lang_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurohitAvailabilityAdapter.MyViewHolder target = this.target;
    // The reference is cleared right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_name = null;
    target.lang_layout = null;
  }
}
