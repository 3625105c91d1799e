/*
 * ButterKnife view binding for LanguageAdapter.MyViewHolder. The constructor finds the language
 * name text and its container layout and stores both on the holder, and unbind sets both fields
 * back to null. A second unbind throws IllegalStateException, because the first call has already
 * cleared the target.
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

public class LanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.MyViewHolder target;

  @UiThread
  public LanguageAdapter$MyViewHolder_ViewBinding(LanguageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing or the found view has a different type.
    target.lang_name = Utils.findRequiredViewAsType(source, R.id.lang_name, "field 'lang_name'", TextView.class);
    target.lang_layout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'lang_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_name = null;
    target.lang_layout = null;
  }
}
