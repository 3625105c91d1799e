/*
 * Binds the checkbox of a PujaAdapter row holder to its layout id and clears it on unbind. Once
 * unbind has run, the target is null and a second call throws.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PujaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PujaAdapter.MyViewHolder target;

  @UiThread
  public PujaAdapter$MyViewHolder_ViewBinding(PujaAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view there is not a CheckBox.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.checkbox = null;

    this.target = null;
  }
}
