/*
 * Connects a PujaSubCategoryAdapter row holder to its ten item-layout views and implements
 * ButterKnife's Unbinder. The constructor stores each looked-up view on the holder field of the
 * same name, and unbind nulls those same fields. Both lists must match whenever the holder's
 * fields change.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PujaSubCategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which marks the bindings as cleared.
     */
    private PujaSubCategoryAdapter.MyViewHolder target;

    @UiThread
    public PujaSubCategoryAdapter$MyViewHolder_ViewBinding(PujaSubCategoryAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing from source or the
        // view is not of the given class. The row layout must therefore hold the image, the four
        // texts and all five star ImageViews.
        target.puja_image = Utils.findRequiredViewAsType(source, R.id.puja_image, "field 'puja_image'", ImageView.class);
        target.text_pujaName = Utils.findRequiredViewAsType(source, R.id.text_pujaName, "field 'text_pujaName'", TextView.class);
        target.text_description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'text_description'", TextView.class);
        target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
        target.text_booknow = Utils.findRequiredViewAsType(source, R.id.text_booknow, "field 'text_booknow'", TextView.class);
        target.image_first = Utils.findRequiredViewAsType(source, R.id.image_first, "field 'image_first'", ImageView.class);
        target.image_second = Utils.findRequiredViewAsType(source, R.id.image_second, "field 'image_second'", ImageView.class);
        target.image_third = Utils.findRequiredViewAsType(source, R.id.image_third, "field 'image_third'", ImageView.class);
        target.image_fourth = Utils.findRequiredViewAsType(source, R.id.image_fourth, "field 'image_fourth'", ImageView.class);
        target.image_fifth = Utils.findRequiredViewAsType(source, R.id.image_fifth, "field 'image_fifth'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PujaSubCategoryAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields are cleared, so a second unbind throws at the check above.
        this.target = null;

        // Dropping the view references stops the holder from keeping the row's views reachable.
        target.puja_image = null;
        target.text_pujaName = null;
        target.text_description = null;
        target.text_price = null;
        target.text_booknow = null;
        target.image_first = null;
        target.image_second = null;
        target.image_third = null;
        target.image_fourth = null;
        target.image_fifth = null;
    }
}
