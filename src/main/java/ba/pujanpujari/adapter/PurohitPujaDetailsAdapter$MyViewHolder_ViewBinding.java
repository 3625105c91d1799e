/*
 * Connects the holder's lang_name text view and lang_layout container to views found by id in the
 * inflated row, and nulls both on unbind.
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

public class PurohitPujaDetailsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurohitPujaDetailsAdapter.MyViewHolder target;

  @UiThread
  public PurohitPujaDetailsAdapter$MyViewHolder_ViewBinding(
      PurohitPujaDetailsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // These are the same lang_name and lang_layout ids the language rows use, so the row layout
    // passed to this adapter must contain both, or binding fails.
    target.lang_name = Utils.findRequiredViewAsType(source, R.id.lang_name, "field 'lang_name'", TextView.class);
    target.lang_layout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'lang_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurohitPujaDetailsAdapter.MyViewHolder target = this.target;
    // Once target is cleared, a repeated unbind throws instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_name = null;
    target.lang_layout = null;
  }
}
