/*
 * Binds a MainActivity's views and click handlers from its layout, and releases them again. The
 * constructor looks up each view by resource id, stores it in a matching field on the activity,
 * and attaches a click listener to fifteen of them that calls a method on the activity. The bound
 * activity and the clickable views are kept on this object until unbind() runs. unbind() nulls
 * every field it set and removes every listener it added, and it can succeed only once.
 */
package ba.pujanpujari.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds what one binding pass attached, so that unbind() can undo exactly that pass.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); unbind() uses a null value here to detect a
   * second call.
   */
  private MainActivity target;

  /**
   * Each of the fifteen View fields that follow keeps a view whose click listener was set here, so
   * unbind() can clear it even after the activity's own field has been nulled.
   */
  private View viewHumblerIcon;

  private View viewChangeLocation;

  private View viewTextAboutus;

  private View viewTextCart;

  private View viewTextBooking;

  private View viewTextService;

  private View viewTextContactus;

  private View viewRlProfile;

  private View viewRlSearch;

  private View viewLlPurohit;

  private View viewLlShop;

  private View viewLlPuja;

  private View viewLlTempleViewAll;

  private View viewLogout;

  /**
   * This view gets a listener but no activity field, so it is reachable only through this
   * reference.
   */
  private View viewCaptureImg;

  /**
   * Takes the window's decor view as the lookup root, so every id is searched through the whole
   * window hierarchy.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the main thread, after the activity's content view is set; otherwise the required
   * lookups find nothing and throw.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, then cast for the
    // activity field and kept for its listener.
    View view;
    // A required lookup throws IllegalStateException, quoting the description string, when the id
    // is absent or the view has the wrong type. Fields assigned before a failing lookup stay set
    // on the activity.
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    // The description names both the field and the handler, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.humbler_icon, "field 'humbler_icon' and method 'onclick'");
    target.humbler_icon = Utils.castView(view, R.id.humbler_icon, "field 'humbler_icon'", ImageView.class);
    viewHumblerIcon = view;
    // The debouncing listener drops a click that arrives while a previous click, on any debounced
    // view, is still waiting for the main thread to re-enable clicks. Two quick taps therefore
    // call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick();
      }
    });
    target.text_search = Utils.findRequiredViewAsType(source, R.id.text_search, "field 'text_search'", TextView.class);
    target.notification_icon = Utils.findRequiredViewAsType(source, R.id.notification_icon, "field 'notification_icon'", ImageView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'locationName'", TextView.class);
    target.complete_address = Utils.findRequiredViewAsType(source, R.id.complete_address, "field 'complete_address'", TextView.class);
    // Two different listeners call onclick: this one passes the clicked view, while the humbler
    // icon's listener calls the no-argument overload.
    view = Utils.findRequiredView(source, R.id.change_location, "field 'change_location' and method 'onclick'");
    target.change_location = Utils.castView(view, R.id.change_location, "field 'change_location'", TextView.class);
    viewChangeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to the handler's parameter type; a mismatch throws
        // IllegalStateException naming doClick and onclick.
        target.onclick(Utils.castParam(v, "doClick", 0, "onclick", 0, TextView.class));
      }
    });
    target.common_recyclerview = Utils.findRequiredViewAsType(source, R.id.common_recyclerview, "field 'common_recyclerview'", RecyclerView.class);
    target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", DrawerLayout.class);
    target.leftmenyLayout = Utils.findRequiredViewAsType(source, R.id.leftmenyLayout, "field 'leftmenyLayout'", LinearLayout.class);
    // Six views share drawerWidgit: about us, cart, booking, service, contact us and logout. Each
    // listener passes its own clicked TextView, and that argument is the only thing that tells the
    // sources apart inside the handler.
    view = Utils.findRequiredView(source, R.id.text_aboutus, "field 'text_aboutus' and method 'drawerWidgit'");
    target.text_aboutus = Utils.castView(view, R.id.text_aboutus, "field 'text_aboutus'", TextView.class);
    viewTextAboutus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawerWidgit(Utils.castParam(v, "doClick", 0, "drawerWidgit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cart, "field 'text_cart' and method 'drawerWidgit'");
    target.text_cart = Utils.castView(view, R.id.text_cart, "field 'text_cart'", TextView.class);
    viewTextCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawerWidgit(Utils.castParam(v, "doClick", 0, "drawerWidgit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_booking, "field 'text_booking' and method 'drawerWidgit'");
    target.text_booking = Utils.castView(view, R.id.text_booking, "field 'text_booking'", TextView.class);
    viewTextBooking = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawerWidgit(Utils.castParam(v, "doClick", 0, "drawerWidgit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_service, "field 'text_service' and method 'drawerWidgit'");
    target.text_service = Utils.castView(view, R.id.text_service, "field 'text_service'", TextView.class);
    viewTextService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawerWidgit(Utils.castParam(v, "doClick", 0, "drawerWidgit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_contactus, "field 'text_contactus' and method 'drawerWidgit'");
    target.text_contactus = Utils.castView(view, R.id.text_contactus, "field 'text_contactus'", TextView.class);
    viewTextContactus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawerWidgit(Utils.castParam(v, "doClick", 0, "drawerWidgit", 0, TextView.class));
      }
    });
    // The profile layout calls onclck, which takes no argument, so the handler does not get the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rl_profile' and method 'onclck'");
    target.rl_profile = Utils.castView(view, R.id.rl_profile, "field 'rl_profile'", RelativeLayout.class);
    viewRlProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclck();
      }
    });
    // The search layout calls searchClick with no argument.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'searchClick'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchClick();
      }
    });
    // Only the field is assigned here: no listener is set, so unbind() only needs to null it.
    target.shimmerRecycler = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecycler'", ShimmerRecyclerView.class);
    target.user_image = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'user_image'", CircularImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userDesc = Utils.findRequiredViewAsType(source, R.id.userDesc, "field 'userDesc'", TextView.class);
    target.notificationCount = Utils.findRequiredViewAsType(source, R.id.notificationCount, "field 'notificationCount'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_zoom, "field 'mViewPager'", ViewPager.class);
    // Four layouts share onLayoutClick: purohit, shop, puja and the temple "view all". Each passes
    // itself cast to LinearLayout, and the argument is what identifies the section.
    view = Utils.findRequiredView(source, R.id.ll_purohit, "field 'll_purohit' and method 'onLayoutClick'");
    target.ll_purohit = Utils.castView(view, R.id.ll_purohit, "field 'll_purohit'", LinearLayout.class);
    viewLlPurohit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The cast uses LinearLayout, which matches the field type, so a layout whose id names a
        // different view type fails earlier, at castView.
        target.onLayoutClick(Utils.castParam(v, "doClick", 0, "onLayoutClick", 0, LinearLayout.class));
      }
    });
    target.rv_purohit = Utils.findRequiredViewAsType(source, R.id.rv_purohit, "field 'rv_purohit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'onLayoutClick'");
    target.ll_shop = Utils.castView(view, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    viewLlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutClick(Utils.castParam(v, "doClick", 0, "onLayoutClick", 0, LinearLayout.class));
      }
    });
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_puja, "field 'll_puja' and method 'onLayoutClick'");
    target.ll_puja = Utils.castView(view, R.id.ll_puja, "field 'll_puja'", LinearLayout.class);
    viewLlPuja = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutClick(Utils.castParam(v, "doClick", 0, "onLayoutClick", 0, LinearLayout.class));
      }
    });
    target.rv_puja = Utils.findRequiredViewAsType(source, R.id.rv_puja, "field 'rv_puja'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_temple_view_all, "field 'll_temple_view_all' and method 'onLayoutClick'");
    target.ll_temple_view_all = Utils.castView(view, R.id.ll_temple_view_all, "field 'll_temple_view_all'", LinearLayout.class);
    viewLlTempleViewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutClick(Utils.castParam(v, "doClick", 0, "onLayoutClick", 0, LinearLayout.class));
      }
    });
    target.rv_temple = Utils.findRequiredViewAsType(source, R.id.rv_temple, "field 'rv_temple'", RecyclerView.class);
    // Logout goes through the same drawerWidgit handler as the drawer text items, not through a
    // handler of its own.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'drawerWidgit'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.drawerWidgit(Utils.castParam(v, "doClick", 0, "drawerWidgit", 0, TextView.class));
      }
    });
    // These five lookups bind display-only views, so none of them needs a kept View reference.
    target.baseContainer = Utils.findRequiredViewAsType(source, R.id.id_baseContainer, "field 'baseContainer'", LinearLayout.class);
    target.imgPuja = Utils.findRequiredViewAsType(source, R.id.img_puja, "field 'imgPuja'", ImageView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.imgTemple = Utils.findRequiredViewAsType(source, R.id.img_temple, "field 'imgTemple'", ImageView.class);
    target.imgPurohit = Utils.findRequiredViewAsType(source, R.id.img_purohit, "field 'imgPurohit'", ImageView.class);
    // The description mentions only the method, because no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.capture_img, "method 'imageCapture'");
    viewCaptureImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageCapture();
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, or the activity's fields and the
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of doing nothing, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a call that fails partway still counts as
    // unbound and cannot be repeated.
    this.target = null;

    // Nulls every field the constructor assigned, 38 in all, so the activity no longer holds these
    // views after unbinding.
    target.loadingIndicator = null;
    target.humbler_icon = null;
    target.text_search = null;
    target.notification_icon = null;
    target.locationName = null;
    target.complete_address = null;
    target.change_location = null;
    target.common_recyclerview = null;
    target.slidingLayout = null;
    target.leftmenyLayout = null;
    target.text_aboutus = null;
    target.text_cart = null;
    target.text_booking = null;
    target.text_service = null;
    target.text_contactus = null;
    target.rl_profile = null;
    target.rl_search = null;
    target.shimmerRecycler = null;
    target.user_image = null;
    target.userName = null;
    target.userDesc = null;
    target.notificationCount = null;
    target.tv_version = null;
    target.mViewPager = null;
    target.ll_purohit = null;
    target.rv_purohit = null;
    target.ll_shop = null;
    target.rv_shop = null;
    target.ll_puja = null;
    target.rv_puja = null;
    target.ll_temple_view_all = null;
    target.rv_temple = null;
    target.logout = null;
    target.baseContainer = null;
    target.imgPuja = null;
    target.imgShop = null;
    target.imgTemple = null;
    target.imgPurohit = null;

    // Listeners are removed through the kept references because the activity's fields are already
    // null at this point; afterwards a tap on these views calls no handler.
    viewHumblerIcon.setOnClickListener(null);
    viewHumblerIcon = null;
    viewChangeLocation.setOnClickListener(null);
    viewChangeLocation = null;
    viewTextAboutus.setOnClickListener(null);
    viewTextAboutus = null;
    viewTextCart.setOnClickListener(null);
    viewTextCart = null;
    viewTextBooking.setOnClickListener(null);
    viewTextBooking = null;
    viewTextService.setOnClickListener(null);
    viewTextService = null;
    viewTextContactus.setOnClickListener(null);
    viewTextContactus = null;
    viewRlProfile.setOnClickListener(null);
    viewRlProfile = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewLlPurohit.setOnClickListener(null);
    viewLlPurohit = null;
    viewLlShop.setOnClickListener(null);
    viewLlShop = null;
    viewLlPuja.setOnClickListener(null);
    viewLlPuja = null;
    viewLlTempleViewAll.setOnClickListener(null);
    viewLlTempleViewAll = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    // The capture view has no activity field, so this reference is the only way to remove its
    // listener.
    viewCaptureImg.setOnClickListener(null);
    viewCaptureImg = null;
  }
}
