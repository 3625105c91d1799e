/*
 * Fills the nine view fields of PurohitBookingAdapter.MyViewHolder from a booking row's root view
 * and nulls them on unbind. The holder's constructor triggers this through ButterKnife.bind, and
 * unbind may run only once.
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

public class PurohitBookingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private PurohitBookingAdapter.MyViewHolder target;

  @UiThread
  public PurohitBookingAdapter$MyViewHolder_ViewBinding(PurohitBookingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a row layout without one of these ids, or with another view type
    // under it, makes Utils throw an exception naming the field. So the layout passed to the
    // adapter must hold all nine.
    target.purohitImage = Utils.findRequiredViewAsType(source, R.id.purohitImage, "field 'purohitImage'", ImageView.class);
    target.text_panditName = Utils.findRequiredViewAsType(source, R.id.text_panditName, "field 'text_panditName'", TextView.class);
    target.text_panditLocation = Utils.findRequiredViewAsType(source, R.id.text_panditLocation, "field 'text_panditLocation'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.booking_id_value = Utils.findRequiredViewAsType(source, R.id.booking_id_value, "field 'booking_id_value'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.text_language = Utils.findRequiredViewAsType(source, R.id.text_language, "field 'text_language'", TextView.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.text_date = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'text_date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurohitBookingAdapter.MyViewHolder target = this.target;
    // A second call throws because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purohitImage = null;
    target.text_panditName = null;
    target.text_panditLocation = null;
    target.status = null;
    target.booking_id_value = null;
    target.price = null;
    target.text_language = null;
    target.text_time = null;
    target.text_date = null;
  }
}
