/*
 * Tests the purohit tab of My booking before and after a booking, its rebuild after recreation,
 * and the tap into booking details. The home activity returned by signIn is kept so openMyBookings
 * can put it back in app.current and use its drawer each time. book sends the request directly
 * through RetrofitDataProvider and returns the id the server assigned, which the list and the
 * details must both show.
 */
package ba.pujanpujari.activity;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.util.ArrayList;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.BookPurohitBookindSlot;
import ba.pujanpujari.model.BookPurohitRequestModel;
import ba.pujanpujari.model.CreateJsonArrayForBookPurohit;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurohitBookingListTest {

    private final AppDriver app = new AppDriver();
    /**
     * Set in setUp and reused by every openMyBookings call.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        app.startServer();
        home = app.signIn(AppDriver.SEED_USER_MOBILE);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    @Test
    public void myBookingsListsPurohitBookingsAndATapOpensTheDetails() {
        openMyBookings();
        assertEquals(View.VISIBLE, app.current.findViewById(R.id.ll_booking).getVisibility());
        // Before any booking, the tab shows its empty message.
        assertTrue(app.screen(), app.screen().contains("No purohit bookings yet"));

        String id = book();
        openMyBookings();
        String row = app.screen();
        // The new row shows the purohit's name, the request id, the status, the language and slot
        // 1's time range.
        for (String shown : new String[]{"Ramesh Chakraborty", id, "Booked", "Bengali", "06:00 AM To 08:00 AM"}) {
            assertTrue(shown + " in " + row, row.contains(shown));
        }
        // Turned, the screen is made again with the fragments the system recreates.
        ActivityController<MyBookingActivity> turned = Robolectric.buildActivity(MyBookingActivity.class).setup().recreate();
        app.current = turned.get();
        app.idle(1000);
        assertTrue(app.screen(), app.screen().contains(id));
        // Row 0 is the only booking, and tapping it opens its details.
        app.clickRow(R.id.common_recyclerview, 0);
        app.follow(2000);
        assertEquals(PurohitBookingDetails.class, app.current.getClass());
        assertTrue(app.screen(), app.screen().contains(id) && app.screen().contains("Ramesh") && app.screen().contains("Park Street, Kolkata"));
    }

    /** The drawer's "My booking" on the home screen; tab 0 is the purohit bookings. */
    private void openMyBookings() {
        // Drawer clicks go through app.current, so the home screen is put back first.
        app.current = home;
        app.click(R.id.text_booking);
        app.follow(2000);
        app.idle(500);
        assertEquals(MyBookingActivity.class, app.current.getClass());
    }

    /** Books Ramesh for slot 1 tomorrow as DateTimeActivity does; returns the request id. */
    private String book() {
        CreateJsonArrayForBookPurohit request = new CreateJsonArrayForBookPurohit();
        request.setBooking_date(LocalDate.now().plusDays(1).toString());
        request.setDevice_type("android");
        request.setPurohit_id("201");
        request.setLanguage_id("1");
        request.setPuja_id("1");
        request.setAddress("Park Street, Kolkata");
        request.setLatitude("22.5726");
        request.setLongitude("88.3639");
        ArrayList<BookPurohitBookindSlot> slots = new ArrayList<>();
        slots.add(new BookPurohitBookindSlot("1"));
        request.setBooking_slot(slots);
        // One-element array, because the anonymous callback can only write through an effectively
        // final local.
        final String[] id = new String[1];
        new RetrofitDataProvider(home).bookPurohit(ClsGeneral.getPreferences(home, "sessiontoken"),
                "Bearer " + ClsGeneral.getPreferences(home, "token"), request, new DownlodableCallback<BookPurohitRequestModel>() {
                    @Override
                    public void onSuccess(BookPurohitRequestModel reply) {
                        id[0] = reply.getRequest_id();
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onUnauthorized(int code) {
                    }
                });
        // The call is asynchronous, so the idle lets the reply set id[0], which stays null if
        // onFailure or onUnauthorized ran instead.
        app.idle(500);
        return id[0];
    }
}
