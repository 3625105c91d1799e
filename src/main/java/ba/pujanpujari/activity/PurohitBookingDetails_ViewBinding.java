/*
 * Connects the fields of PurohitBookingDetails to views in its layout. The constructor resolves
 * each id under the given root and stores the typed view in the matching field, and unbind nulls
 * them again. No click listeners are attached, so unbinding only has to release the target and
 * clear the fields.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurohitBookingDetails_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null afterwards marks the binding as released.
     */
    private PurohitBookingDetails target;

    @UiThread
    public PurohitBookingDetails_ViewBinding(PurohitBookingDetails target) {
        // Uses the activity window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PurohitBookingDetails_ViewBinding(PurohitBookingDetails target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field. A layout change therefore fails at bind time rather than later when a
        // field is used.
        target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
        target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_addressdetails = Utils.findRequiredViewAsType(source, R.id.tv_addressdetails, "field 'tv_addressdetails'", TextView.class);
        target.tv_bookdate = Utils.findRequiredViewAsType(source, R.id.tv_bookdate, "field 'tv_bookdate'", TextView.class);
        target.tv_totalamount = Utils.findRequiredViewAsType(source, R.id.tv_totalamount, "field 'tv_totalamount'", TextView.class);
        target.tv_paidamount = Utils.findRequiredViewAsType(source, R.id.tv_paidamount, "field 'tv_paidamount'", TextView.class);
        target.tv_balanceamount = Utils.findRequiredViewAsType(source, R.id.tv_balanceamount, "field 'tv_balanceamount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurohitBookingDetails target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.myToolbar = null;
        target.filter_layout = null;
        target.title = null;
        target.name = null;
        target.tv_address = null;
        target.tv_addressdetails = null;
        target.tv_bookdate = null;
        target.tv_totalamount = null;
        target.tv_paidamount = null;
        target.tv_balanceamount = null;
    }
}
