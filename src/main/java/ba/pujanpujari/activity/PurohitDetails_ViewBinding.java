/*
 * Connects the fields of PurohitDetails to views in its layout and wires text_booknow to
 * onbookClick. unbind nulls the fields and drops the click listener.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PurohitDetails_ViewBinding implements Unbinder {
  private PurohitDetails target;

  /**
   * Kept apart from the target's text_booknow field because unbind nulls that field before it
   * removes the click listener, and needs this reference to reach the view.
   */
  private View viewTextBooknow;

  @UiThread
  public PurohitDetails_ViewBinding(PurohitDetails target) {
    // Looks up views from the activity's decor view, so it must run after setContentView; before
    // that, the first required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurohitDetails_ViewBinding(final PurohitDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException whose message includes the quoted
    // description if the id is absent from the layout or the view found is not of the given class.
    target.purohitImage = Utils.findRequiredViewAsType(source, R.id.purohitImage, "field 'purohitImage'", ImageView.class);
    target.text_panditName = Utils.findRequiredViewAsType(source, R.id.text_panditName, "field 'text_panditName'", TextView.class);
    target.text_count = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'text_count'", TextView.class);
    target.text_panditLocation = Utils.findRequiredViewAsType(source, R.id.text_panditLocation, "field 'text_panditLocation'", TextView.class);
    target.rv_panditLanguage = Utils.findRequiredViewAsType(source, R.id.rv_panditLanguage, "field 'rv_panditLanguage'", RecyclerView.class);
    target.rv_pujatypes = Utils.findRequiredViewAsType(source, R.id.rv_pujatypes, "field 'rv_pujatypes'", RecyclerView.class);
    // Fetched as a plain View first because one instance both fills the text_booknow field and
    // receives the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.text_booknow, "field 'text_booknow' and method 'onbookClick'");
    target.text_booknow = Utils.castView(view, R.id.text_booknow, "field 'text_booknow'", TextView.class);
    viewTextBooknow = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before a handled click has been
    // re-enabled on the main thread, so a quick double tap calls onbookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onbookClick();
      }
    });
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.about_details = Utils.findRequiredViewAsType(source, R.id.about_details, "field 'about_details'", TextView.class);
    target.rv_lang_puja = Utils.findRequiredViewAsType(source, R.id.rv_lang_puja, "field 'rv_lang_puja'", LinearLayout.class);
    target.cart = Utils.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
    target.cartcount = Utils.findRequiredViewAsType(source, R.id.cartcount, "field 'cartcount'", TextView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurohitDetails target = this.target;
    // Reading the field into a local and resetting it first makes a second unbind throw instead of
    // touching the cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purohitImage = null;
    target.text_panditName = null;
    target.text_count = null;
    target.text_panditLocation = null;
    target.rv_panditLanguage = null;
    target.rv_pujatypes = null;
    target.text_booknow = null;
    target.about = null;
    target.about_details = null;
    target.rv_lang_puja = null;
    target.cart = null;
    target.cartcount = null;
    target.myToolbar = null;
    target.filter_layout = null;
    target.title = null;
    target.price = null;

    // The listener captures target, so removing it stops a view that outlives unbind from keeping
    // the activity reachable.
    viewTextBooknow.setOnClickListener(null);
    viewTextBooknow = null;
  }
}
