/*
 * Binds the views of a ShopDescription activity's layout to that activity's fields, sends clicks
 * on five of those views to its handler methods, and later undoes all of it. The constructor looks
 * up each view by resource id under a source view and casts it to the field's type. For the cart,
 * book-now, minus, plus and variant views it also keeps the plain view and sets a debounced click
 * listener that calls the matching target method. unbind may run only once per instance: it clears
 * the target's fields, removes the five listeners and drops the stored views.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopDescription_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private ShopDescription target;

  /**
   * Plain view references are kept only so unbind can detach their click listeners, since the
   * typed fields on the target are cleared separately.
   */
  private View cartView;

  private View bookNowView;

  private View minusButtonView;

  private View plusButtonView;

  private View varientView;

  /**
   * Uses the activity window's decor view as the root, so every id is searched across the whole
   * window.
   */
  @UiThread
  public ShopDescription_ViewBinding(ShopDescription target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing under source or has the wrong type, so the
   * layout must contain all of these ids; the quoted strings only name the field or method in that
   * error message.
   */
  @UiThread
  public ShopDescription_ViewBinding(final ShopDescription target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the field,
    // stored, and then given a listener.
    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_zoom, "field 'mViewPager'", ViewPager.class);
    target.dots = Utils.findRequiredViewAsType(source, R.id.dots, "field 'dots'", RecyclerView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'cartclick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    cartView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after another, so a quick
    // double tap calls cartclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cartclick();
      }
    });
    target.tv_productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tv_productName'", TextView.class);
    target.tv_startprice = Utils.findRequiredViewAsType(source, R.id.tv_startprice, "field 'tv_startprice'", TextView.class);
    // Book-now follows the same pattern as the cart, routing clicks to textBookNowClick.
    view = Utils.findRequiredView(source, R.id.text_booknow, "field 'text_booknow' and method 'textBookNowClick'");
    target.text_booknow = Utils.castView(view, R.id.text_booknow, "field 'text_booknow'", TextView.class);
    bookNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.textBookNowClick();
      }
    });
    // Minus and plus each get their own listener, calling minusClick and plusClick respectively;
    // productCount, bound between them, has no listener.
    view = Utils.findRequiredView(source, R.id.minusButton, "field 'minusButton' and method 'minusClick'");
    target.minusButton = Utils.castView(view, R.id.minusButton, "field 'minusButton'", ImageView.class);
    minusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minusClick();
      }
    });
    target.productCount = Utils.findRequiredViewAsType(source, R.id.productCount, "field 'productCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plusButton, "field 'plusButton' and method 'plusClick'");
    target.plusButton = Utils.castView(view, R.id.plusButton, "field 'plusButton'", ImageView.class);
    plusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.plusClick();
      }
    });
    target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", ImageView.class);
    target.image_second = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'image_second'", ImageView.class);
    target.image_third = Utils.findRequiredViewAsType(source, R.id.image_third, "field 'image_third'", ImageView.class);
    target.image_fourth = Utils.findRequiredViewAsType(source, R.id.image_fourth, "field 'image_fourth'", ImageView.class);
    target.image_fifth = Utils.findRequiredViewAsType(source, R.id.image_fifth, "field 'image_fifth'", ImageView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    // The variant text view's clicks go to a handler named onclick, and only this view calls it.
    view = Utils.findRequiredView(source, R.id.tv_varient, "field 'tv_varient' and method 'onclick'");
    target.tv_varient = Utils.castView(view, R.id.tv_varient, "field 'tv_varient'", TextView.class);
    varientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_outofstock = Utils.findRequiredViewAsType(source, R.id.tv_outofstock, "field 'tv_outofstock'", TextView.class);
    target.rl_rating = Utils.findRequiredViewAsType(source, R.id.rl_rating, "field 'rl_rating'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field makes a second call find null and
    // throw, rather than clearing everything twice.
    ShopDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field on the activity reads null, so the activity must not use them
    // once unbound.
    target.mViewPager = null;
    target.dots = null;
    target.myToolbar = null;
    target.filter_layout = null;
    target.cartcount = null;
    target.cart = null;
    target.tv_productName = null;
    target.tv_startprice = null;
    target.text_booknow = null;
    target.minusButton = null;
    target.productCount = null;
    target.plusButton = null;
    target.image_first = null;
    target.image_second = null;
    target.image_third = null;
    target.image_fourth = null;
    target.image_fifth = null;
    target.tv_description = null;
    target.tv_varient = null;
    target.title = null;
    target.tv_outofstock = null;
    target.rl_rating = null;

    // The anonymous listeners hold the activity through target, so removing them from the stored
    // views drops each view's reference to it.
    cartView.setOnClickListener(null);
    cartView = null;
    bookNowView.setOnClickListener(null);
    bookNowView = null;
    minusButtonView.setOnClickListener(null);
    minusButtonView = null;
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
    varientView.setOnClickListener(null);
    varientView = null;
  }
}
