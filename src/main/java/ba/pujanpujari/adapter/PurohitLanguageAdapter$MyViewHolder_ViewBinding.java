/*
 * Connects a language row holder's text and layout fields to the views with matching ids inside
 * the row, and releases them on unbind.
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

public class PurohitLanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurohitLanguageAdapter.MyViewHolder target;

  @UiThread
  public PurohitLanguageAdapter$MyViewHolder_ViewBinding(PurohitLanguageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the named
    // class, so a row layout lacking either id fails at bind time instead of leaving a null field.
    target.lang_name = Utils.findRequiredViewAsType(source, R.id.lang_name, "field 'lang_name'", TextView.class);
    target.lang_layout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'lang_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurohitLanguageAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lang_name = null;
    target.lang_layout = null;
  }
}
