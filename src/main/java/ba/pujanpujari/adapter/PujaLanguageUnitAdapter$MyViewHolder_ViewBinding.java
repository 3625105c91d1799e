/*
 * Connects a PujaLanguageUnitAdapter row holder to the views in its item layout, implementing
 * ButterKnife's Unbinder. The constructor looks up each view id in the source view and stores the
 * view on the holder field of the same name. unbind later clears those same fields. The two lists
 * must be kept in step whenever a field is added to or removed from the holder.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PujaLanguageUnitAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets this to null, which is how a repeated unbind
     * call is detected.
     */
    private PujaLanguageUnitAdapter.MyViewHolder target;

    @UiThread
    public PujaLanguageUnitAdapter$MyViewHolder_ViewBinding(PujaLanguageUnitAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view is not of the given class, so every layout used with this holder must contain all
        // nine views.
        target.tv_catName = Utils.findRequiredViewAsType(source, R.id.tv_catName, "field 'tv_catName'", TextView.class);
        target.sell_price = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sell_price'", TextView.class);
        target.tv_actualprice = Utils.findRequiredViewAsType(source, R.id.tv_actualprice, "field 'tv_actualprice'", TextView.class);
        target.tv_varient = Utils.findRequiredViewAsType(source, R.id.tv_varient, "field 'tv_varient'", TextView.class);
        target.cart_minus_button = Utils.findRequiredViewAsType(source, R.id.cart_minus_button, "field 'cart_minus_button'", ImageView.class);
        target.cart_product_count = Utils.findRequiredViewAsType(source, R.id.cart_product_count, "field 'cart_product_count'", TextView.class);
        target.cart_plus_button = Utils.findRequiredViewAsType(source, R.id.cart_plus_button, "field 'cart_plus_button'", ImageView.class);
        target.tv_hideshow = Utils.findRequiredViewAsType(source, R.id.tv_hideshow, "field 'tv_hideshow'", LinearLayout.class);
        target.tv_details = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PujaLanguageUnitAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later unbind call fails the check
        // above and throws.
        this.target = null;

        // Nulling each field drops the holder's references to the views so the holder no longer
        // keeps them alive.
        target.tv_catName = null;
        target.sell_price = null;
        target.tv_actualprice = null;
        target.tv_varient = null;
        target.cart_minus_button = null;
        target.cart_product_count = null;
        target.cart_plus_button = null;
        target.tv_hideshow = null;
        target.tv_details = null;
    }
}
