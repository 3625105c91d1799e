/*
 * Wires a temple list row's image and name views into the holder's fields when the holder is
 * built, and clears them again on unbind.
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

public class TempleListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TempleListAdapter.MyViewHolder holder;

  @UiThread
  public TempleListAdapter$MyViewHolder_ViewBinding(TempleListAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws, naming the field, if the row layout lacks this id, so any
    // layoutId given to TempleListAdapter must contain both views.
    holder.puja_image = Utils.findRequiredViewAsType(source, R.id.puja_image, "field 'puja_image'", ImageView.class);
    holder.templeName = Utils.findRequiredViewAsType(source, R.id.templeName, "field 'templeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempleListAdapter.MyViewHolder holder = this.holder;
    // Clearing this.holder first makes a second unbind throw here instead of touching the fields
    // again.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.puja_image = null;
    holder.templeName = null;
  }
}
