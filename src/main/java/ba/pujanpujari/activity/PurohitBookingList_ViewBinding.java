/*
 * Binds the fields of PurohitBookingList to views under the root the fragment inflated, and unbind
 * releases them. The root must be passed in because a fragment has no window of its own to search.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurohitBookingList_ViewBinding implements Unbinder {
    private PurohitBookingList target;

    @UiThread
    public PurohitBookingList_ViewBinding(PurohitBookingList target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing from the inflated layout.
        target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
        target.tv_booking = Utils.findRequiredViewAsType(source, R.id.tv_booking, "field 'tv_booking'", TextView.class);
        target.ll_booking = Utils.findRequiredViewAsType(source, R.id.ll_booking, "field 'll_booking'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurohitBookingList target = this.target;
        // Rejects a second unbind, so the fields are cleared exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.common_recyclerview = null;
        target.tv_booking = null;
        target.ll_booking = null;
    }
}
