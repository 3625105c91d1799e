/*
 * Tests MapActivity in the three flows that open it. It covers adding an address during checkout,
 * filling the address from a map tap or a picked place, and choosing a point for the home's change
 * location. deviceAt grants the location permission, simulates a current fix and sets the geocoder
 * answer, so the address field fills once pending jobs run. The checkout test saves a new address,
 * then checks that the payment screen gets the same extras the map screen was opened with and
 * reads the address back through an address-list call.
 */
package ba.pujanpujari.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddressListModel;
import ba.pujanpujari.model.AddressModel;
import ba.pujanpujari.payment.PaymentPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AppDriver.Jobs.class, AppDriver.Geocoding.class})
public class MapActivityTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void start() throws Exception {
        app.startServer();
    }

    @After
    public void stop() {
        app.stopServer();
    }

    /** The device's location is on at the point, and the geocoder knows the street there. */
    private static void deviceAt(double latitude, double longitude, String street) {
        // The permission is granted before the fix is simulated, as the home test does, so the map
        // screen can read the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        geocoderKnows(latitude, longitude, street);
    }

    private static void geocoderKnows(double latitude, double longitude, String street) {
        // Every answer here uses the city Kolkata. Only the street and the point vary.
        AppDriver.Geocoding.answer("Kolkata", street, latitude, longitude);
    }

    private String shown(int id) {
        return ((TextView) app.current.findViewById(id)).getText().toString();
    }

    @Test
    public void newUserWithoutAddressAddsOneAndGoesToPayment() {
        // A number other than the seed user's signs in as a new user, who must submit a name and
        // an email before the home opens.
        app.signIn("9000000001");
        app.type(R.id.et_name, "Rupa Das");
        app.type(R.id.et_email, "rupa@example.com");
        app.click(R.id.submit_button);
        app.follow(5000);
        assertEquals(MainActivity.class, app.current.getClass());
        ClsGeneral.setPreferences(app.current, "city_id", "1"); // as the home stores it with its categories
        app.addPujaToCart("1111", MyCartTest.tomorrow(), "1");
        MyCartTest.openCart(app);
        deviceAt(22.5535, 88.3525, "7 Park Street, Kolkata 700016");
        // With no saved address, this submit leads straight to MapActivity. In the next test, a
        // user who already has one gets a dialog whose add button opens it.
        app.click(R.id.sumbitButton);
        app.follow(3000);
        app.runJobs();
        assertEquals(MapActivity.class, app.current.getClass());
        assertEquals("7 Park Street, Kolkata 700016", shown(R.id.et_address));
        app.type(R.id.et_houseFlat, "Flat 2A");
        app.type(R.id.et_landmark, "Opposite the museum");
        // Choosing office is why the saved address comes back with address_type "2".
        app.click(R.id.address_office);
        app.click(R.id.sumbitButton);
        // The map screen's intent is read before follow, which moves the driver to the payment
        // screen.
        Intent forwarded = app.current.getIntent();
        app.follow(3000);
        assertEquals(PaymentPage.class, app.current.getClass());
        // Each extra is compared by name, and the name is the failure message.
        for (String extra : new String[]{"order_id", "mix", "advance_percentage", "totalpayable", "advancepayable", "temple"}) {
            assertEquals(extra, forwarded.getStringExtra(extra), app.current.getIntent().getStringExtra(extra));
        }
        // Reads the user's addresses back, expecting the new one first, and joins type, address,
        // flat, landmark and city id for one assertion.
        AddressListModel added = app.<AddressModel>call((p, s, b, r) -> p.addresslist(s, b, r)).getResult().get(0);
        assertEquals("2 7 Park Street, Kolkata 700016 / Flat 2A / Opposite the museum / 1", added.getAddress_type() + " "
                + added.getAddress() + " / " + added.getAddress1() + " / " + added.getLand_mark() + " / " + added.getCity_id());
    }

    @Test
    public void mapTapAndPickedPlaceFillTheAddress() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.addProductToCart("503", "1");
        MyCartTest.openCart(app);
        deviceAt(22.5726, 88.3639, "1 Esplanade, Kolkata");
        app.click(R.id.sumbitButton);
        app.idle(500);
        ShadowDialog.getLatestDialog().findViewById(R.id.addAddressButton).performClick();
        app.follow(3000);
        app.runJobs();
        assertEquals("1 Esplanade, Kolkata", shown(R.id.et_address));
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((MapActivity) app.current).getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // getMapAsync delivers the map through its callback, so idling is needed before map[0] can
        // be tapped.
        app.idle(100);
        // The answer is set before the tap, so the lookup for that point returns the new street.
        geocoderKnows(22.5448, 88.3426, "Victoria Memorial, Queens Way, Kolkata");
        map[0].tap(new LatLng(22.5448, 88.3426));
        app.runJobs();
        assertEquals("Victoria Memorial, Queens Way, Kolkata", shown(R.id.et_address));
        geocoderKnows(22.5850, 88.3468, "Howrah Bridge, Kolkata");
        ((PlaceAutocompleteFragment) app.current.getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment))
                .selectPlace(new Place("Howrah Bridge", new LatLng(22.5850, 88.3468)));
        // Running jobs lets the lookup for the picked place finish before the field is read.
        app.runJobs();
        assertEquals("Howrah Bridge, Kolkata", shown(R.id.et_address));
    }

    @Test
    public void changeLocationFromHomeReturnsThePoint() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        deviceAt(22.5958, 88.2636, "Shibpur, Howrah");
        app.click(R.id.change_location);
        app.follow(3000);
        app.runJobs();
        Activity map = app.current;
        assertEquals(MapActivity.class, map.getClass());
        // When opened from the home, the address form is hidden and only a point is chosen.
        assertEquals(View.GONE, map.findViewById(R.id.id_addressfield).getVisibility());
        // On the map screen, the same change_location id confirms the point, finishing with result
        // code 2 and the point in LAT and LON.
        app.click(R.id.change_location);
        assertTrue(map.isFinishing());
        assertEquals(2, shadowOf(map).getResultCode());
        Intent point = shadowOf(map).getResultIntent();
        assertEquals("22.5958 88.2636", point.getDoubleExtra("LAT", 0) + " " + point.getDoubleExtra("LON", 0));
        // The point is also stored in the preferences, with the same values as the result extras.
        assertEquals("22.5958 88.2636", ClsGeneral.getPreferences(map, "latitute") + " " + ClsGeneral.getPreferences(map, "longitute"));
    }
}
