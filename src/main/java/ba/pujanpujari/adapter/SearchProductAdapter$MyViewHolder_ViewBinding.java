/*
 * Binds the holder's single productName text view to the view with that id in the row and nulls it
 * on unbind; unbind throws if run after the binding is already cleared.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchProductAdapter.MyViewHolder target;

  @UiThread
  public SearchProductAdapter$MyViewHolder_ViewBinding(SearchProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // If the row layout has no productName id, this lookup fails when the holder is created.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchProductAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
  }
}
