/*
 * Fills the three view fields of an `AddDynamicFieldAdapter` row holder from its row view and
 * clears them again on `unbind`. Each lookup is required, so a row layout missing any of the ids
 * makes construction throw.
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

public class AddDynamicFieldAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddDynamicFieldAdapter.MyViewHolder target;

  @UiThread
  public AddDynamicFieldAdapter$MyViewHolder_ViewBinding(AddDynamicFieldAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.fieldNameValue = Utils.findRequiredViewAsType(source, R.id.fieldNameValue, "field 'fieldNameValue'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
    // `ts_view` is kept as a plain `View`, so no type check is made beyond the lookup itself.
    target.ts_view = Utils.findRequiredView(source, R.id.ts_view, "field 'ts_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDynamicFieldAdapter.MyViewHolder target = this.target;
    // A second `unbind` call reaches here with `target` already null and throws, instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fieldNameValue = null;
    target.delete = null;
    target.ts_view = null;
  }
}
