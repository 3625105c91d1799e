/*
 * Binds the payment screen's views to fields on a PaymentPage and routes taps on five of those
 * views to its handler methods. The constructor looks up every view by resource id under one root,
 * fails at once if any id is missing or has the wrong type, and hooks click listeners on the pay
 * button and the four radio buttons. Those five views are also kept here so that unbind can detach
 * their listeners. unbind then nulls every field it set on the target, and it may run only once
 * per instance.
 */
package ba.pujanpujari.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentPage_ViewBinding implements Unbinder {
  /**
   * Points to the bound screen until unbind clears it. A null value marks this binding as already
   * released.
   */
  private PaymentPage target;

  /**
   * This and the other four View fields keep only views that got a click listener. unbind uses
   * them to remove those listeners.
   */
  private View paymentButtonView;

  private View partialRadioView;

  private View fullRadioView;

  private View codRadioView;

  private View payOnlineRadioView;

  @UiThread
  public PaymentPage_ViewBinding(PaymentPage target) {
    // Uses the activity window's decor view as the lookup root, so every id must sit somewhere in
    // the content the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentPage_ViewBinding(final PaymentPage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view is not the requested class. A layout that lacks any of these ids therefore fails
    // while binding, before any handler can run.
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.tv_total_amount_pay = Utils.findRequiredViewAsType(source, R.id.tv_total_amount_pay, "field 'tv_total_amount_pay'", TextView.class);
    target.tv_partial_payment_text = Utils.findRequiredViewAsType(source, R.id.tv_partial_payment_text, "field 'tv_partial_payment_text'", TextView.class);
    // The lookup and the cast are separate steps here because the same view is needed three times:
    // for the typed field, for the saved listener reference and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.paymentButton, "field 'paymentButton' and method 'onpayButtobClick'");
    target.paymentButton = Utils.castView(view, R.id.paymentButton, "field 'paymentButton'", Button.class);
    paymentButtonView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been released on a later main-thread turn, so a double tap does not start onpayButtobClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onpayButtobClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.partialradio, "field 'partialradio' and method 'onradioClick'");
    target.partialradio = Utils.castView(view, R.id.partialradio, "field 'partialradio'", AppCompatRadioButton.class);
    partialRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four radio buttons share onradioClick. The clicked view is cast back to
        // AppCompatRadioButton and passed in so the handler can tell which option was chosen.
        target.onradioClick(Utils.castParam(p0, "doClick", 0, "onradioClick", 0, AppCompatRadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.fullradio, "field 'fullradio' and method 'onradioClick'");
    target.fullradio = Utils.castView(view, R.id.fullradio, "field 'fullradio'", AppCompatRadioButton.class);
    fullRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onradioClick(Utils.castParam(p0, "doClick", 0, "onradioClick", 0, AppCompatRadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.codradio, "field 'codradio' and method 'onradioClick'");
    target.codradio = Utils.castView(view, R.id.codradio, "field 'codradio'", AppCompatRadioButton.class);
    codRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onradioClick(Utils.castParam(p0, "doClick", 0, "onradioClick", 0, AppCompatRadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.payonlineradio, "field 'payonlineradio' and method 'onradioClick'");
    target.payonlineradio = Utils.castView(view, R.id.payonlineradio, "field 'payonlineradio'", AppCompatRadioButton.class);
    payOnlineRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onradioClick(Utils.castParam(p0, "doClick", 0, "onradioClick", 0, AppCompatRadioButton.class));
      }
    });
    // The remaining views only fill fields and get no listeners, so unbind has nothing to detach
    // for them.
    target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_advance_payment = Utils.findRequiredViewAsType(source, R.id.tv_advance_payment, "field 'tv_advance_payment'", TextView.class);
    target.tv_fullpaymebt = Utils.findRequiredViewAsType(source, R.id.tv_fullpaymebt, "field 'tv_fullpaymebt'", TextView.class);
    target.partialLayout = Utils.findRequiredViewAsType(source, R.id.partialLayout, "field 'partialLayout'", LinearLayout.class);
    target.fullpaymentlayout = Utils.findRequiredViewAsType(source, R.id.fullpaymentlayout, "field 'fullpaymentlayout'", LinearLayout.class);
    target.codlayout = Utils.findRequiredViewAsType(source, R.id.codlayout, "field 'codlayout'", LinearLayout.class);
    target.payonlinelayout = Utils.findRequiredViewAsType(source, R.id.payonlinelayout, "field 'payonlinelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentPage target = this.target;
    // A second call to unbind fails here instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so the binding stops holding
    // the screen even if a later step throws.
    this.target = null;

    target.myToolbar = null;
    target.filter_layout = null;
    target.tv_total_amount_pay = null;
    target.tv_partial_payment_text = null;
    target.paymentButton = null;
    target.partialradio = null;
    target.fullradio = null;
    target.codradio = null;
    target.payonlineradio = null;
    target.cartcount = null;
    target.cart = null;
    target.title = null;
    target.tv_advance_payment = null;
    target.tv_fullpaymebt = null;
    target.partialLayout = null;
    target.fullpaymentlayout = null;
    target.codlayout = null;
    target.payonlinelayout = null;

    // These calls dereference the saved views without a null check. They depend on the constructor
    // having set all five, which it does or else it throws.
    paymentButtonView.setOnClickListener(null);
    paymentButtonView = null;
    partialRadioView.setOnClickListener(null);
    partialRadioView = null;
    fullRadioView.setOnClickListener(null);
    fullRadioView = null;
    codRadioView.setOnClickListener(null);
    codRadioView = null;
    payOnlineRadioView.setOnClickListener(null);
    payOnlineRadioView = null;
  }
}
