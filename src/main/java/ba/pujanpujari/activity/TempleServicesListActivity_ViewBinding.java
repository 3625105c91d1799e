/*
 * Binds views from the temple services list screen to fields on `TempleServicesListActivity`, and
 * sends taps on the cart count and the cart icon to the activity's `imageClick` and `onclick`. The
 * constructor looks up each id in a source view, stores the result in the matching activity field,
 * and attaches debounced click listeners to the two clickable views. It keeps those two views so
 * `unbind` can detach their listeners. `unbind` then nulls every field it set. Only one `unbind`
 * call is allowed per binding; a second one throws.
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

public class TempleServicesListActivity_ViewBinding implements Unbinder {
  private TempleServicesListActivity target;

  /**
   * Kept only so `unbind` can remove the click listener. The listener holds the activity, so
   * leaving it attached would keep the activity reachable.
   */
  private View cartCountView;

  private View cartView;

  @UiThread
  public TempleServicesListActivity_ViewBinding(TempleServicesListActivity target) {
    // Searches the window's decor view, so the layout must already be inflated (after
    // `setContentView`). If it isn't, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempleServicesListActivity_ViewBinding(final TempleServicesListActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent from the source view or the view has a
    // different type. The quoted description only appears in that error message.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
    target.cardViewPuja = Utils.findRequiredViewAsType(source, R.id.cv_puja, "field 'cardViewPuja'", CardView.class);
    target.cardViewLanguage = Utils.findRequiredViewAsType(source, R.id.cv_language, "field 'cardViewLanguage'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // This view is both a field and a click target, so it is fetched once untyped, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cartcount, "field 'cartcount' and method 'imageClick'");
    target.cartcount = Utils.castView(view, R.id.cartcount, "field 'cartcount'", TextView.class);
    cartCountView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession
    // after one is handled, so a double tap calls `imageClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.imageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onclick'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempleServicesListActivity target = this.target;
    // Reading `target` into a local and clearing the field first makes a repeated `unbind` fail
    // fast here instead of nulling fields twice.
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

    // Detaching the listeners drops their captured reference to the activity before the view
    // fields are cleared.
    cartCountView.setOnClickListener(null);
    cartCountView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
