/*
 * Drives the app's launch under Robolectric through an AppDriver whose server is started before
 * each test and stopped after it, and checks where each launch routes. With no stored user it goes
 * to login; otherwise it passes the location-settings request (code 1000) and the permission
 * request (code 34) before reaching home, or returns to the splash once the server no longer knows
 * the session. Location fixes come from Robolectric's shadow LocationManager. Permission and
 * settings answers are fed straight into the splash activity's callbacks instead of coming from
 * the system.
 */
package ba.pujanpujari.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.login.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own driver and
     * nothing carries over between tests.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        // Also runs after a test that stopped and restarted the server itself.
        app.stopServer();
    }

    private ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /**
     * Grants coarse location and sets the network provider's last fix; calling it mid-test gives
     * the device a fix only from that point on.
     */
    private void grantLocationAt(double lat, double lng) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // A new Location's time is 0, so the fix is stamped with the current time instead.
        here.setTime(System.currentTimeMillis());
        locationManager().simulateLocation(here);
    }

    @Test
    public void launchWithNoStoredUserOpensLogin() {
        app.launch();
        app.follow(5000);
        assertEquals(Login.class, app.current.getClass());
        assertTrue(app.screen(), app.screen().contains("[Mobile number]"));
    }

    @Test
    public void signedInUserIsAskedForLocationAndGrantOpensHome() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        Activity splash = app.launch();
        app.idle(2000);
        // The last permission request this activity made; its code and permissions are reused
        // below to answer it.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(34, asked.requestCode);
        // With the request still unanswered, the launch must not leave the splash.
        assertEquals(splash, app.follow(500));

        grantLocationAt(22.5726, 88.3639);
        // Answers the request as a grant would, passing back the same code 34 and permissions that
        // were asked for.
        splash.onRequestPermissionsResult(34, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        app.idle(500);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Location sent = home.getParcelableExtra("locationData");
        // Compared within 1e-6 degrees, so 22.5726 must arrive unchanged through the Intent extra.
        assertEquals(22.5726, sent.getLatitude(), 1e-6);
        assertEquals(88.3639, sent.getLongitude(), 1e-6);
    }

    @Test
    public void userWhoDeniedLocationOnceIsAskedAgain() {
        // A rationale flag of true is what the platform reports after the user has denied the
        // permission once.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION, true);
        // By the home the sign-in opens, then by the splash of the next launch.
        app.signIn(AppDriver.SEED_USER_MOBILE);
        assertEquals(34, shadowOf(app.current).getLastRequestedPermission().requestCode);
        Activity splash = app.launch();
        app.idle(2000);
        assertEquals(34, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    @Config(shadows = {AppDriver.Jobs.class, AppDriver.Geocoding.class})
    public void noLastLocationOpensHomeWhichResolvesTheFirstFix() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AppDriver.Geocoding.answer("Kolkata", "12 Lake Road, Kolkata", 22.5726, 88.3639);
        app.launch();
        assertEquals(MainActivity.class, app.follow(5000).getClass());
        // No fix yet: nothing is resolved, for 0,0 or any other point.
        app.runJobs();
        // The 1500 ms wait and the second job run both happen before any fix exists, so the screen
        // must still lack the primed city.
        app.later(1500);
        app.runJobs();
        assertFalse(app.screen(), app.screen().contains("Kolkata"));
        // The device gets a fix; the next check finds it.
        grantLocationAt(22.5726, 88.3639);
        // A wait far past the earlier 1500 ms lets the home's next location check come due after
        // the fix.
        app.later(20000);
        app.runJobs();
        // The expected text is the city, the Change label and the address primed above, in the
        // order the screen reads them.
        assertTrue(app.screen(), app.screen().contains("Kolkata, Change, 12 Lake Road, Kolkata"));
    }

    @Test
    public void locationOffAsksForSettingsWithCode1000() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // With location off, the settings check fails and the splash asks through an intent sender
        // instead of requesting the permission.
        locationManager().setLocationEnabled(false);
        Activity splash = app.launch();
        app.idle(2000);
        assertEquals(1000, shadowOf(splash).getLastIntentSenderRequest().requestCode);

        // The user turns location on and comes back: the launch goes on to the permission.
        locationManager().setLocationEnabled(true);
        // Delivers the settings result under the same code 1000 the request used.
        shadowOf(splash).callOnActivityResult(1000, Activity.RESULT_OK, null);
        app.idle(200);
        assertEquals(34, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    public void drawerLogoutOpensLoginAndNextLaunchRoutesThere() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        assertEquals(MainActivity.class, app.current.getClass());
        app.click(R.id.logout);
        // Logout leaves the stored id as an empty string, which the next launch treats as no user.
        assertEquals("", ClsGeneral.getPreferences(app.current, "id"));
        assertEquals(Login.class, app.follow(2000).getClass());
        app.launch();
        assertEquals(Login.class, app.follow(5000).getClass());
    }

    @Test
    public void unauthorizedReplySignsOutAndRestartsSplash() throws Exception {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        grantLocationAt(22.5726, 88.3639);
        // The server restarts from its seed: the stored session is no longer known (401).
        app.stopServer();
        app.startServer();
        app.launch();
        // The first follow reaches home; the second follow shows the server's 401 reply sending
        // the app back to the splash.
        assertEquals(MainActivity.class, app.follow(5000).getClass());
        assertEquals(SplashScreen.class, app.follow(5000).getClass());
        assertEquals("", ClsGeneral.getPreferences(app.current, "id"));
    }
}
