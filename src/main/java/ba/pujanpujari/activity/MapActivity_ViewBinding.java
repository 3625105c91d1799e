/*
 * Binds MapActivity's views and click handlers in ButterKnife's generated-binding style. The
 * constructor finds each required view in the window's view tree, casts it, and assigns it to the
 * activity's package-visible field. It also wires the three address-category labels to onclick and
 * the location icon to onCurrentLocationClick. Every listener is debounced, so rapid repeat clicks
 * are collapsed. unbind clears the fields and listeners and can run only once.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the "already unbound" marker.
   */
  private MapActivity target;

  /**
   * The views with click listeners are kept so unbind can detach exactly those listeners.
   */
  private View viewAddressHome;

  private View viewAddressOffice;

  private View viewAddressOthers;

  private View viewCurrentLocation;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_houseFlat = Utils.findRequiredViewAsType(source, R.id.et_houseFlat, "field 'et_houseFlat'", EditText.class);
    target.et_landmark = Utils.findRequiredViewAsType(source, R.id.et_landmark, "field 'et_landmark'", EditText.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    // Each address label is looked up once, serves as both the bound field and the click source,
    // and passes the clicked view to onclick cast as a TextView.
    view = Utils.findRequiredView(source, R.id.address_home, "field 'address_home' and method 'onclick'");
    target.address_home = Utils.castView(view, R.id.address_home, "field 'address_home'", TextView.class);
    viewAddressHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(Utils.castParam(clicked, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.address_office, "field 'address_office' and method 'onclick'");
    target.address_office = Utils.castView(view, R.id.address_office, "field 'address_office'", TextView.class);
    viewAddressOffice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(Utils.castParam(clicked, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.address_others, "field 'address_others' and method 'onclick'");
    target.address_others = Utils.castView(view, R.id.address_others, "field 'address_others'", TextView.class);
    viewAddressOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(Utils.castParam(clicked, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    target.sumbitButton = Utils.findRequiredViewAsType(source, R.id.sumbitButton, "field 'sumbitButton'", Button.class);
    target.change_location = Utils.findRequiredViewAsType(source, R.id.change_location, "field 'change_location'", Button.class);
    target.id_addressfield = Utils.findRequiredViewAsType(source, R.id.id_addressfield, "field 'id_addressfield'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_currentLocation, "field 'iv_currentLocation' and method 'onCurrentLocationClick'");
    target.iv_currentLocation = Utils.castView(view, R.id.iv_currentLocation, "field 'iv_currentLocation'", ImageView.class);
    viewCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCurrentLocationClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind call fails fast instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_address = null;
    target.et_houseFlat = null;
    target.et_landmark = null;
    target.myToolbar = null;
    target.address_home = null;
    target.address_office = null;
    target.address_others = null;
    target.sumbitButton = null;
    target.change_location = null;
    target.id_addressfield = null;
    target.iv_currentLocation = null;

    // Clearing the listeners drops their references to the activity held by the view tree.
    viewAddressHome.setOnClickListener(null);
    viewAddressHome = null;
    viewAddressOffice.setOnClickListener(null);
    viewAddressOffice = null;
    viewAddressOthers.setOnClickListener(null);
    viewAddressOthers = null;
    viewCurrentLocation.setOnClickListener(null);
    viewCurrentLocation = null;
  }
}
