/*
 * Binds the single text view of an OnlyUnitDialogAdapter row holder to its layout id and clears it
 * on unbind. After one unbind the target is null, so a repeated call throws instead of clearing
 * fields twice.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlyUnitDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OnlyUnitDialogAdapter.MyViewHolder target;

  @UiThread
  public OnlyUnitDialogAdapter$MyViewHolder_ViewBinding(OnlyUnitDialogAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from the row or its view is not a TextView.
    target.tv_unittext = Utils.findRequiredViewAsType(source, R.id.tv_unittext, "field 'tv_unittext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyUnitDialogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_unittext = null;

    this.target = null;
  }
}
