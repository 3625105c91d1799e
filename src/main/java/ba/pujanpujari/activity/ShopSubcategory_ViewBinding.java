/*
 * Looks up each view field of ShopSubcategory by its layout id, failing if a required view is
 * missing, and routes clicks on the cart icon to its onclick method. unbind reverses this by
 * clearing every field and removing the click listener, and it may run only once per binding.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

public class ShopSubcategory_ViewBinding implements Unbinder {
  private ShopSubcategory target;

  private View cartView;

  @UiThread
  public ShopSubcategory_ViewBinding(ShopSubcategory target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSubcategory_ViewBinding(final ShopSubcategory target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
    // The cart icon is looked up once and kept, so the same view gets both the field cast and the
    // click listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onclick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    cartView = view;
    // The debouncing listener ignores a repeat tap that comes right after the first, so one tap
    // opens the cart screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.tv_commingsoon = Utils.findRequiredViewAsType(source, R.id.tv_commingsoon, "field 'tv_commingsoon'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSubcategory target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.mPager = null;
    target.indicator = null;
    target.common_recyclerview = null;
    target.filter_layout = null;
    target.cartcount = null;
    target.cart = null;
    target.tv_commingsoon = null;
    target.title = null;

    // Removing the listener drops the cart view's reference to the activity along with the field
    // references.
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
