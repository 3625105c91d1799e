/*
 * Connects TempleListActivity's annotated fields to the views with matching ids, and sends taps on
 * the cart count and the cart icon to imageClick and onclick. The one-argument constructor
 * searches from the window's decor view, and every required lookup throws an exception naming the
 * field if the view is missing or has the wrong type. unbind clears all eight fields and both
 * listeners, and may be called only once.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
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

public class TempleListActivity_ViewBinding implements Unbinder {
  private TempleListActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View cartcountView;

  private View cartView;

  @UiThread
  public TempleListActivity_ViewBinding(TempleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempleListActivity_ViewBinding(final TempleListActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
    target.cardViewPuja = Utils.findRequiredViewAsType(source, R.id.cv_puja, "field 'cardViewPuja'", CardView.class);
    target.cardViewLanguage = Utils.findRequiredViewAsType(source, R.id.cv_language, "field 'cardViewLanguage'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cartcount, "field 'cartcount' and method 'imageClick'");
    target.cartcount = Utils.castView(view, R.id.cartcount, "field 'cartcount'", TextView.class);
    cartcountView = view;
    // The debouncing listener drops a tap that arrives together with another one, so a double tap
    // does not open MyCart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageClick();
      }
    });
    // The cart icon goes to a different method than the count, although both methods open MyCart.
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onclick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempleListActivity target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.filter_layout = null;
    target.common_recyclerview = null;
    target.cardViewPuja = null;
    target.cardViewLanguage = null;
    target.title = null;
    target.cartcount = null;
    target.cart = null;

    // Clearing the listeners ends the views' references to the activity held by the anonymous
    // listeners.
    cartcountView.setOnClickListener(null);
    cartcountView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
