/*
 * Fills the five view fields of MyViewHolder from a row view when constructed, and sets them back
 * to null on unbind. The binder keeps the holder as target, so unbind can run only once.
 */
package ba.pujanpujari.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TimeSlotAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TimeSlotAdapter.MyViewHolder target;

  @UiThread
  public TimeSlotAdapter$MyViewHolder_ViewBinding(TimeSlotAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a row layout without one of these ids fails as soon as a holder is created.
    target.startdate = Utils.findRequiredViewAsType(source, R.id.startdate, "field 'startdate'", TextView.class);
    target.timeAm = Utils.findRequiredViewAsType(source, R.id.timeAm, "field 'timeAm'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
    target.timePm = Utils.findRequiredViewAsType(source, R.id.timePm, "field 'timePm'", TextView.class);
    target.rl_timetable_row = Utils.findRequiredViewAsType(source, R.id.rl_timetable_row, "field 'rl_timetable_row'", RelativeLayout.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of clearing the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    TimeSlotAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startdate = null;
    target.timeAm = null;
    target.endDate = null;
    target.timePm = null;
    target.rl_timetable_row = null;
  }
}
