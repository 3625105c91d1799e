/*
 * Binds the holder's productName text view to the view with that id in the row, and nulls it on
 * unbind, throwing if unbind is repeated.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchPujaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchPujaAdapter.MyViewHolder target;

  @UiThread
  public SearchPujaAdapter$MyViewHolder_ViewBinding(SearchPujaAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The puja holder reuses the productName id, so its row layout must contain a TextView with
    // that id.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPujaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
  }
}
