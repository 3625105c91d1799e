/*
 * Connects MyBookingFragment's annotated fields and click method to views under a given root. The
 * constructor looks up each required view by id, assigns it to the fragment and routes tv_booking
 * clicks to onbookingClick, and unbind reverses all of this exactly once.
 */
package ba.pujanpujari.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyBookingFragment_ViewBinding implements Unbinder {
  private MyBookingFragment target;

  private View tvBookingView;

  @UiThread
  public MyBookingFragment_ViewBinding(final MyBookingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, with this description naming the
    // field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_booking, "field 'tv_booking' and method 'onbookingClick'");
    target.tv_booking = Utils.castView(view, R.id.tv_booking, "field 'tv_booking'", TextView.class);
    tvBookingView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onbookingClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onbookingClick();
      }
    });
    target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
    target.ll_booking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'll_booking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingFragment target = this.target;
    // target is nulled on the first call, so any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_booking = null;
    target.common_recyclerview = null;
    target.ll_booking = null;

    // Detaching the listener drops the view's reference back to the fragment through the anonymous
    // click handler.
    tvBookingView.setOnClickListener(null);
    tvBookingView = null;
  }
}
