/*
 * Connects DateTimeActivity's annotated fields to the views with matching ids and sends taps on
 * text_submit to onSubmitClick. Every required lookup throws an exception naming the field if the
 * view is missing or has the wrong type. unbind clears the fields and the listener, once.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.common.CalendarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateTimeActivity_ViewBinding implements Unbinder {
  private DateTimeActivity target;

  private View viewTextSubmit;

  @UiThread
  public DateTimeActivity_ViewBinding(DateTimeActivity target) {
    // The window's decor view is used as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateTimeActivity_ViewBinding(final DateTimeActivity target, View source) {
    this.target = target;

    View view;
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.rv_timeslot = Utils.findRequiredViewAsType(source, R.id.rv_timeslot, "field 'rv_timeslot'", RecyclerView.class);
    // text_submit is looked up once as a plain View and kept in viewTextSubmit, so unbind can
    // remove its listener. It is then cast for the field.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'text_submit' and method 'onSubmitClick'");
    target.text_submit = Utils.castView(view, R.id.text_submit, "field 'text_submit'", TextView.class);
    viewTextSubmit = view;
    // Butter Knife's debouncing listener ignores rapid repeat taps, so a double tap does not call
    // onSubmitClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DateTimeActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myToolbar = null;
    target.title = null;
    target.calendarView = null;
    target.rv_timeslot = null;
    target.text_submit = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTextSubmit.setOnClickListener(null);
    viewTextSubmit = null;
  }
}
