/*
 * Binds the label and the container layout of a PujaDetailsLanguageAdapter row holder to their
 * layout ids, and nulls both on unbind. Once unbind has cleared the target, any later call throws.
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

public class PujaDetailsLanguageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PujaDetailsLanguageAdapter.MyViewHolder target;

  @UiThread
  public PujaDetailsLanguageAdapter$MyViewHolder_ViewBinding(PujaDetailsLanguageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view there has a different type.
    target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tagTextView, "field 'tagTextView'", TextView.class);
    target.lang_layout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'lang_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PujaDetailsLanguageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagTextView = null;
    // The layout is the view that takes taps and shows the highlight, so it must be released along
    // with the label.
    target.lang_layout = null;

    this.target = null;
  }
}
