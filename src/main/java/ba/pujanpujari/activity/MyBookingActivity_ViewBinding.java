/*
 * Binds MyBookingActivity's toolbar, view pager and tab layout to views by id, looking them up
 * under the window's decor view unless another root is given. A missing or wrongly typed view
 * makes construction fail, and unbind sets the fields back to null.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyBookingActivity_ViewBinding implements Unbinder {
  private MyBookingActivity target;

  @UiThread
  public MyBookingActivity_ViewBinding(MyBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookingActivity_ViewBinding(MyBookingActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingActivity target = this.target;
    // Unbinding twice is refused: the first call clears target, so a second call finds null and
    // throws before it touches the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
