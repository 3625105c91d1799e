/*
 * Connects PurohitListWithMap's annotated fields to the views with matching ids. Every required
 * lookup throws an exception naming the field if the view is missing or has the wrong type.
 * unbind clears the fields and may be called only once.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurohitListWithMap_ViewBinding implements Unbinder {
  private PurohitListWithMap target;

  @UiThread
  public PurohitListWithMap_ViewBinding(PurohitListWithMap target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurohitListWithMap_ViewBinding(PurohitListWithMap target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurohitListWithMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.title = null;
    target.common_recyclerview = null;
  }
}
