/*
 * Tests the home screen with a simulated device location and a preset geocoder answer, both set up
 * before any sign-in. The home helper signs in, runs pending jobs and moves the clock on so that
 * the location becomes an address and a city and the sections load. Tests then read the rendered
 * screen text, the adapters and the stored preferences. Taps on cards, rows, the search bar and
 * the drawer are checked through the next intent the home started, formatted by opened. The last
 * four tests cover an empty stored name, a destroyed home, a stale session and no network.
 */
package ba.pujanpujari.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppDriver.Jobs.class, AppDriver.Geocoding.class})
public class MainActivityTest {

    private final AppDriver app = new AppDriver();
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app.startServer();
        // The permission is granted before the location is simulated, so the fix can be read once
        // a home starts.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5726);
        here.setLongitude(88.3639);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Sets the city, street and point the geocoder returns. Tests needing another place call
        // answer again before the lookup runs, as changedLocation and placeWithNoCategories do.
        AppDriver.Geocoding.answer("Kolkata", "12 Lake Road, Kolkata", 22.5726, 88.3639);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** Signs in the seed user and lets the device location be resolved and the home load. */
    private MainActivity home() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // Jobs run first, then the clock moves on 1.5 s, the order in which the location resolves
        // and the home loads.
        app.runJobs();
        app.later(1500);
        return (MainActivity) app.current;
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be bound on screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Intent next;

    /** The screen the home started last, with the "name" extra when it has one. */
    private String opened() {
        // Robolectric removes the intent it returns, so each call yields the next started
        // activity. The intent is kept in next for extra checks.
        next = shadowOf(app.current).getNextStartedActivity();
        String name = next.getStringExtra("name");
        // Strips the package. For example, "ba.pujanpujari.activity.AboutUs" with name "about"
        // gives "AboutUs about".
        return next.getComponent().getClassName().replaceAll(".*\\.", "") + (name == null ? "" : " " + name);
    }

    @Test
    public void locationResolvesToAddressAndLoadsTheHome() {
        MainActivity home = home();
        String screen = app.screen();
        assertTrue(screen, screen.contains("[Kolkata, Change, 12 Lake Road, Kolkata, Search pujas and products, "
                + "Temple Services, Puja, Shop, Purohit, Temple Services, View all, Kalighat Kali Temple, Dakshineswar Kali Temple, Pujas"));
        // Joins the address, both coordinates and the city id with spaces. The Kolkata answer
        // yields city id "1".
        assertEquals("12 Lake Road, Kolkata 22.5726 88.3639 1", ClsGeneral.getPreferences(home, "currentaddress") + " "
                + ClsGeneral.getPreferences(home, "latitute") + " " + ClsGeneral.getPreferences(home, "longitute") + " " + ClsGeneral.getPreferences(home, "city_id"));
        // One page a banner; the preview rows show the two temples and three pujas there are.
        assertEquals(5, home.mViewPager.getAdapter().getCount());
        assertEquals(2, home.rv_temple.getAdapter().getItemCount());
        assertEquals(3, home.rv_puja.getAdapter().getItemCount());
        // With no notifications, the count badge is GONE.
        assertEquals(View.GONE, home.notificationCount.getVisibility());
    }

    @Test
    public void categoryCardsAndTheSearchBarOpenTheirScreens() {
        MainActivity home = home();
        // Cards 0 to 3 open the Temple Services, Puja, Shop and Purohit screens. The Puja and Shop
        // cards also store their city category id and name before opening.
        tap(home.shimmerRecycler, 0);
        assertEquals("TempleListActivity", opened());
        tap(home.shimmerRecycler, 1);
        assertEquals("PujaSubCategory 11 Puja", opened() + " " + ClsGeneral.getPreferences(home, "city_category_id") + " " + ClsGeneral.getPreferences(home, "catname"));
        tap(home.shimmerRecycler, 2);
        assertEquals("ShopSubcategory 12 Shop", opened() + " " + ClsGeneral.getPreferences(home, "city_category_id") + " " + ClsGeneral.getPreferences(home, "catname"));
        tap(home.shimmerRecycler, 3);
        assertEquals("PurohitListWithMap", opened());
        app.click(R.id.rl_search);
        assertEquals("SearchProductActivity", opened());
    }

    @Test
    public void rowItemsOpenTheirDetailsAndPurohitsLoadAtTheBottom() {
        MainActivity home = home();
        tap(home.rv_temple, 1);
        assertEquals("TempleServicesListActivity Dakshineswar Kali Temple", opened());
        // Null here shows that the temple tap started exactly one activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        tap(home.rv_puja, 0);
        assertEquals("PujaDetails Satyanarayan Puja", opened());
        tap(home.rv_shop, 1);
        assertEquals("ShopDescription", opened());
        assertEquals("Marigold Garland", next.getStringExtra("product_name"));
        app.click(R.id.ll_puja);
        assertEquals("PujaSubCategory", opened());

        assertEquals(View.GONE, home.rv_purohit.getVisibility());
        // Scrolling far past the end reaches the bottom, which loads the purohits. Before the
        // scroll, that list is GONE.
        home.nestedScrollView.scrollTo(0, 100000);
        app.idle(1000);
        assertEquals(2, home.rv_purohit.getAdapter().getItemCount());
        tap(home.rv_purohit, 0);
        assertEquals("PurohitDetails", opened());
        assertEquals("Ramesh", next.getStringExtra("firstname"));
    }

    @Test
    public void drawerOpensItsScreens() {
        MainActivity home = home();
        app.click(R.id.humbler_icon);
        app.later(1000);
        home.slidingLayout.computeScroll(); // the drawer slides on frames, which the host does not draw
        assertTrue(home.slidingLayout.isDrawerVisible(home.leftmenyLayout));
        assertTrue(app.screen(), app.screen().contains("Ananya, My Bookings, My Cart"));
        // Items and expected screens pair by index. Logout comes last, because afterwards "id" is
        // empty and the home is finishing, as checked after the loop.
        int[] items = {R.id.text_aboutus, R.id.text_contactus, R.id.text_booking, R.id.text_cart, R.id.capture_img, R.id.logout};
        String[] screens = {"AboutUs about", "AboutUs contact", "MyBookingActivity", "MyCart", "CaptureImage", "Login"};
        for (int i = 0; i < items.length; i++) {
            app.click(items[i]);
            assertEquals(screens[i], opened());
        }
        assertEquals("", ClsGeneral.getPreferences(home, "id"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void changedLocationIsResolvedAndReloadsCategories() {
        MainActivity home = home();
        app.click(R.id.change_location);
        ShadowActivity.IntentForResult map = shadowOf(home).getNextStartedActivityForResult();
        // The class name, the "from" extra and request code 2 are joined for a single assertion.
        assertEquals(MapActivity.class.getName() + " main 2", map.intent.getComponent().getClassName() + " " + map.intent.getStringExtra("from") + " " + map.requestCode);

        // The new answer must be set before the result arrives, since the returned point is
        // geocoded again.
        AppDriver.Geocoding.answer("Bhubaneswar", "Janpath, Bhubaneswar", 20.2961, 85.8245);
        // Code 2 with LAT and LON is the result MapActivity gives on change location, as
        // MapActivityTest checks.
        shadowOf(home).receiveResult(map.intent, 2, new Intent().putExtra("LAT", 20.2961).putExtra("LON", 85.8245));
        app.runJobs();
        app.later(1500);
        assertTrue(app.screen(), app.screen().contains("[Bhubaneswar, Change, Janpath, Bhubaneswar, Search pujas and products, Temple Services, Puja, Temple"));
        // Bhubaneswar maps to city id "2", so the stored city changes with the reloaded
        // categories.
        assertEquals("2", ClsGeneral.getPreferences(home, "city_id"));
    }

    @Test
    public void placeWithNoCategoriesLoadsNoSections() {
        AppDriver.Geocoding.answer("Delhi", "Connaught Place, Delhi", 28.6315, 77.2167);
        MainActivity home = home();
        // For Delhi, the screen ends right after the search bar and no city id is stored.
        assertTrue(app.screen(), app.screen().contains("[Delhi, Change, Connaught Place, Delhi, Search pujas and products]"));
        assertEquals("", ClsGeneral.getPreferences(home, "city_id"));
    }

    @Test
    public void emptyStoredNameStillOpensTheHome() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // The name is blanked after sign-in and before launch, so the home starts with an empty
        // stored name.
        ClsGeneral.setPreferences(context, "name", "");
        app.launch();
        assertEquals(MainActivity.class, app.follow(5000).getClass());
    }

    @Test
    public void destroyedHomeStopsPollingItsLocation() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // setup then destroy runs the whole lifecycle. The name is changed afterwards and the
        // clock moves on 21 s, yet the label keeps the sign-in name.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        ClsGeneral.setPreferences(context, "name", "someone else");
        app.later(21000);
        assertEquals("Ananya", home.userName.getText().toString());
    }

    @Test
    public void staleSessionSignsOut() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // Replaces the token sign-in stored, so the home's requests go out with a session the stub
        // does not hold.
        ClsGeneral.setPreferences(context, "sessiontoken", "ended-on-another-device");
        app.launch();
        app.follow(5000);
        app.idle(1000);
        assertEquals("You alredy logged in other device!", ShadowToast.getTextOfLatestToast());
        // Signing out empties "id" and starts SplashScreen, which opened reads from the home's
        // started intents.
        assertEquals("", ClsGeneral.getPreferences(context, "id"));
        assertEquals("SplashScreen", opened());
    }

    @Test
    public void noConnectionShowsTheMessageAndRequestsNothing() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // cart_count is emptied first, so the final assertion shows that nothing filled it while
        // offline.
        ClsGeneral.setPreferences(context, "cart_count", "");
        // A null active network is how the shadow connectivity manager reports no connection.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.launch();
        MainActivity home = (MainActivity) app.follow(5000);
        app.runJobs();
        app.later(1500);
        assertEquals(context.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        // The banner pager never gets an adapter when the home requests nothing.
        assertEquals(null, home.mViewPager.getAdapter());
        assertFalse(app.screen(), app.screen().contains("Temple Services"));
        assertEquals("", ClsGeneral.getPreferences(home, "cart_count"));
    }
}
