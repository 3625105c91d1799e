/*
 * Binds the single text view of an OnlyPujaDialogAdapter row holder to its layout id and clears it
 * on unbind. After one unbind the target is gone, so a second call throws instead of nulling
 * fields again.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnlyPujaDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OnlyPujaDialogAdapter.MyViewHolder target;

  @UiThread
  public OnlyPujaDialogAdapter$MyViewHolder_ViewBinding(OnlyPujaDialogAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not a TextView.
    target.tv_unittext = Utils.findRequiredViewAsType(source, R.id.tv_unittext, "field 'tv_unittext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyPujaDialogAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_unittext = null;

    this.target = null;
  }
}
