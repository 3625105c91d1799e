/*
 * Binds the unit text view of a service dialog row into its holder on construction and clears it
 * on unbind; a second unbind throws IllegalStateException.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TempleServiceDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TempleServiceDialogAdapter.MyViewHolder holder;

  @UiThread
  public TempleServiceDialogAdapter$MyViewHolder_ViewBinding(
      TempleServiceDialogAdapter.MyViewHolder holder, View source) {
    this.holder = holder;

    // Throws, naming the field, when the inflated layout has no tv_unittext view.
    holder.tv_unittext = Utils.findRequiredViewAsType(source, R.id.tv_unittext, "field 'tv_unittext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempleServiceDialogAdapter.MyViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field makes this binding usable once.
    this.holder = null;

    holder.tv_unittext = null;
  }
}
