/*
 * Wires MyCart's fields to views by id and routes clicks on the submit button and the no-items
 * text to onclick and noItemclick. Each lookup fails at construction if the view is missing or has
 * the wrong type, so the layout must contain every listed id. The two clickable views are also
 * kept in fields, so unbind can detach their listeners after clearing the activity's fields.
 * unbind may run only once.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCart_ViewBinding implements Unbinder {
  private MyCart target;

  private View sumbitButtonView;

  private View noItemsCartView;

  @UiThread
  public MyCart_ViewBinding(MyCart target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content view that
    // MyCart sets before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCart_ViewBinding(final MyCart target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.totalcart = Utils.findRequiredViewAsType(source, R.id.totalcart, "field 'totalcart'", TextView.class);
    target.totalcartamount = Utils.findRequiredViewAsType(source, R.id.totalcartamount, "field 'totalcartamount'", TextView.class);
    target.totalpayableAmount = Utils.findRequiredViewAsType(source, R.id.totalpayableAmount, "field 'totalpayableAmount'", TextView.class);
    target.advancedPayableAmount = Utils.findRequiredViewAsType(source, R.id.advancedPayableAmount, "field 'advancedPayableAmount'", TextView.class);
    // The view is found once as a plain View, so the same instance can fill sumbitButton after a
    // type check and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.sumbitButton, "field 'sumbitButton' and method 'onclick'");
    target.sumbitButton = Utils.castView(view, R.id.sumbitButton, "field 'sumbitButton'", Button.class);
    sumbitButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it resets after a previous
    // click, so one double tap does not run onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick();
      }
    });
    target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_noitemscart, "field 'tv_noitemscart' and method 'noItemclick'");
    target.tv_noitemscart = Utils.castView(view, R.id.tv_noitemscart, "field 'tv_noitemscart'", TextView.class);
    noItemsCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.noItemclick();
      }
    });
    target.ll_nocart = Utils.findRequiredViewAsType(source, R.id.ll_nocart, "field 'll_nocart'", LinearLayout.class);
    target.bottobView = Utils.findRequiredViewAsType(source, R.id.bottobView, "field 'bottobView'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCart target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.common_recyclerview = null;
    target.filter_layout = null;
    target.totalcart = null;
    target.totalcartamount = null;
    target.totalpayableAmount = null;
    target.advancedPayableAmount = null;
    target.sumbitButton = null;
    target.cartcount = null;
    target.tv_noitemscart = null;
    target.ll_nocart = null;
    target.bottobView = null;
    target.title = null;

    // The listeners are removed so the stored views no longer call into the activity once it is
    // unbound.
    sumbitButtonView.setOnClickListener(null);
    sumbitButtonView = null;
    noItemsCartView.setOnClickListener(null);
    noItemsCartView = null;
  }
}
