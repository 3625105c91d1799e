/*
 * Checks that the purohit list opened from the home screen shows only purohits near the stored
 * location and centres its map on that location. It also checks that tapping a row opens that
 * purohit's profile. setUp signs in and stores the Park Street coordinates that the map centre is
 * later compared against, and tearDown stops the server each test started.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurohitListWithMapTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() throws Exception {
        app.startServer();
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.storeLocation("Park Street, Kolkata", 22.5726, 88.3639);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    @Test
    public void purohitCardListsPurohitsNearTheUserAndOpensTheTappedOne() {
        // As MainActivity's Purohit card and "View all" open it.
        app.open(new Intent(app.current, PurohitListWithMap.class).putExtra("from", "main"));
        app.idle(1000);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Ramesh Chakraborty") && screen.contains("Sunil Sharma"));
        // The absence check matters as much as the presence ones: the list must not simply show
        // every purohit.
        assertFalse(screen, screen.contains("Bikash"));
        // getMapAsync hands the map to a callback, so the camera target is written into a
        // one-element array that the anonymous class can set.
        final LatLng[] centre = new LatLng[1];
        ((SupportMapFragment) ((FragmentActivity) app.current).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap map) {
                        centre[0] = map.getCameraPosition().target;
                    }
                });
        // The map callback runs on the main looper, so the looper is idled before centre[0] is
        // read; without it centre[0] is still null.
        app.idle(100);
        // A tolerance of 1e-6 degrees: the camera must sit on the exact coordinates given to
        // storeLocation in setUp.
        assertEquals(22.5726, centre[0].latitude, 1e-6);
        assertEquals(88.3639, centre[0].longitude, 1e-6);

        // Row 1 is the second purohit; his profile shows Salt Lake and userId "202", while row 0
        // gives "201" in PurohitDetailsTest.
        app.clickRow(R.id.common_recyclerview, 1);
        app.follow(2000);
        assertEquals(PurohitDetails.class, app.current.getClass());
        assertTrue(app.screen(), app.screen().contains("Salt Lake, Kolkata"));
        assertEquals("202", app.current.getIntent().getStringExtra("userId"));
    }
}
