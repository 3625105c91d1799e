/*
 * Connects the list row holder's image view and its name and location text views to views found by
 * id in the row, and nulls all three on unbind.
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

public class PurohitListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurohitListAdapter.MyViewHolder target;

  @UiThread
  public PurohitListAdapter$MyViewHolder_ViewBinding(PurohitListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of the three ids fails at bind time
    // instead of leaving a null field.
    target.purohitImage = Utils.findRequiredViewAsType(source, R.id.purohitImage, "field 'purohitImage'", ImageView.class);
    target.text_panditName = Utils.findRequiredViewAsType(source, R.id.text_panditName, "field 'text_panditName'", TextView.class);
    target.text_panditLocation = Utils.findRequiredViewAsType(source, R.id.text_panditLocation, "field 'text_panditLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurohitListAdapter.MyViewHolder target = this.target;
    // Clearing target first makes any later unbind throw here, so the fields are released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purohitImage = null;
    target.text_panditName = null;
    target.text_panditLocation = null;
  }
}
