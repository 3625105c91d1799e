/*
 * Connects a PujaDetails screen to its layout. The two-argument constructor looks up each required
 * view under a root view and stores it in the matching field of the target. It also wires seven of
 * those views to click handlers on the target through debouncing listeners. The clickable views
 * are kept in this object's own fields so that unbind can later detach their listeners. unbind is
 * meant to run once after binding; it clears both the target's view fields and the kept views, and
 * a second call throws.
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

public class PujaDetails_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private PujaDetails target;

  /**
   * Each of these seven fields keeps a view that was given a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View viewCart;

  private View viewVarient;

  private View viewCartMinus;

  private View viewCartPlus;

  private View viewHideshow;

  private View viewAddTocart;

  private View viewReadmore;

  /**
   * Binds against the activity's whole window by using its decor view as the search root, so every
   * required id must be somewhere in the window's view tree.
   */
  @UiThread
  public PujaDetails_ViewBinding(PujaDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, makes the Utils lookup throw, and the quoted text
   * names the field (or field and method) in that error; binding stops at the first failure.
   */
  @UiThread
  public PujaDetails_ViewBinding(final PujaDetails target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.unit_recyclerview = Utils.findRequiredViewAsType(source, R.id.unit_recyclerview, "field 'unit_recyclerview'", RecyclerView.class);
    target.text_pujaName = Utils.findRequiredViewAsType(source, R.id.text_pujaName, "field 'text_pujaName'", TextView.class);
    target.text_description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'text_description'", TextView.class);
    target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
    // For clickable views the view is fetched once, cast into the typed field, kept for unbind,
    // and only then given its listener.
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onclck'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    viewCart = view;
    // The debouncing listener ignores a click that arrives before an earlier one has been released
    // on the main thread, so a fast double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclck();
      }
    });
    target.tv_catName = Utils.findRequiredViewAsType(source, R.id.tv_catName, "field 'tv_catName'", TextView.class);
    target.sell_price = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sell_price'", TextView.class);
    target.tv_actualprice = Utils.findRequiredViewAsType(source, R.id.tv_actualprice, "field 'tv_actualprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_varient, "field 'tv_varient' and method 'varientclick'");
    target.tv_varient = Utils.castView(view, R.id.tv_varient, "field 'tv_varient'", TextView.class);
    viewVarient = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.varientclick();
      }
    });
    // The minus and plus buttons each call their own handler; cart_product_count, bound between
    // them, gets no listener.
    view = Utils.findRequiredView(source, R.id.cart_minus_button, "field 'cart_minus_button' and method 'minusClick'");
    target.cart_minus_button = Utils.castView(view, R.id.cart_minus_button, "field 'cart_minus_button'", ImageView.class);
    viewCartMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minusClick();
      }
    });
    target.cart_product_count = Utils.findRequiredViewAsType(source, R.id.cart_product_count, "field 'cart_product_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_plus_button, "field 'cart_plus_button' and method 'plusClick'");
    target.cart_plus_button = Utils.castView(view, R.id.cart_plus_button, "field 'cart_plus_button'", ImageView.class);
    viewCartPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plusClick();
      }
    });
    // The view with this id must be a LinearLayout in the layout, or the cast throws during
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_hideshow, "field 'tv_hideshow' and method 'hideshowclick'");
    target.tv_hideshow = Utils.castView(view, R.id.tv_hideshow, "field 'tv_hideshow'", LinearLayout.class);
    viewHideshow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideshowclick();
      }
    });
    target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    // This view calls onclick, while cart above calls onclck; they are two separate methods on the
    // target.
    view = Utils.findRequiredView(source, R.id.addTocart, "field 'addTocart' and method 'onclick'");
    target.addTocart = Utils.castView(view, R.id.addTocart, "field 'addTocart'", TextView.class);
    viewAddTocart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick();
      }
    });
    target.text_add = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'text_add'", TextView.class);
    target.rv_language = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rv_language'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field name and the id differ here: mViewPager is looked up by pager_zoom.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_zoom, "field 'mViewPager'", ViewPager.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dots'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonReadmore, "field 'buttonReadmore' and method 'onRadmoreClick'");
    target.buttonReadmore = Utils.castView(view, R.id.buttonReadmore, "field 'buttonReadmore'", TextView.class);
    viewReadmore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadmoreClick();
      }
    });
  }

  /**
   * Reads and clears target first, so a second call sees null and throws instead of touching the
   * views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PujaDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops the activity's references to the bound view tree.
    target.myToolbar = null;
    target.filter_layout = null;
    target.unit_recyclerview = null;
    target.text_pujaName = null;
    target.text_description = null;
    target.cartcount = null;
    target.cart = null;
    target.tv_catName = null;
    target.sell_price = null;
    target.tv_actualprice = null;
    target.tv_varient = null;
    target.cart_minus_button = null;
    target.cart_product_count = null;
    target.cart_plus_button = null;
    target.tv_hideshow = null;
    target.tv_details = null;
    target.total_amount = null;
    target.addTocart = null;
    target.text_add = null;
    target.rv_language = null;
    target.title = null;
    target.mViewPager = null;
    target.dots = null;
    target.buttonReadmore = null;

    // Removing each listener stops a later click on a still-attached view from calling into the
    // target.
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewVarient.setOnClickListener(null);
    viewVarient = null;
    viewCartMinus.setOnClickListener(null);
    viewCartMinus = null;
    viewCartPlus.setOnClickListener(null);
    viewCartPlus = null;
    viewHideshow.setOnClickListener(null);
    viewHideshow = null;
    viewAddTocart.setOnClickListener(null);
    viewAddTocart = null;
    viewReadmore.setOnClickListener(null);
    viewReadmore = null;
  }
}
