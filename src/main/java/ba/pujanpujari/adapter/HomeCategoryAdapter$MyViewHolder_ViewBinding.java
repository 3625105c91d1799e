/*
 * ButterKnife binding for HomeCategoryAdapter.MyViewHolder. The constructor finds the image and
 * text views in the item view and assigns them to the holder, and unbind clears them again. Unbind
 * may run only once, because a second call finds the target null and throws IllegalStateException.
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

public class HomeCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeCategoryAdapter.MyViewHolder target;

  @UiThread
  public HomeCategoryAdapter$MyViewHolder_ViewBinding(HomeCategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the quoted field.
    target.catImage = Utils.findRequiredViewAsType(source, R.id.catImage, "field 'catImage'", ImageView.class);
    target.catText = Utils.findRequiredViewAsType(source, R.id.catText, "field 'catText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catImage = null;
    target.catText = null;
  }
}
