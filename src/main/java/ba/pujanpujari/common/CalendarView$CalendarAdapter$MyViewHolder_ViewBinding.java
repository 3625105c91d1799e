/*
 * Fills the dateText and datebackImg fields of the calendar day holder from a cell view, and sets
 * them back to null on unbind. A missing id or a view of the wrong type throws when the holder is
 * created.
 */
package ba.pujanpujari.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarView$CalendarAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CalendarView.CalendarAdapter.MyViewHolder target;

  @UiThread
  public CalendarView$CalendarAdapter$MyViewHolder_ViewBinding(
      CalendarView.CalendarAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
    target.datebackImg = Utils.findRequiredViewAsType(source, R.id.datebackImg, "field 'datebackImg'", ImageView.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of clearing the
   * fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CalendarView.CalendarAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.datebackImg = null;
  }
}
