/*
 * Tests the home badges and the notifications screen, which lists accepted purohit bookings to pay
 * for. Setup starts the local server, then grants coarse location and simulates a fixed GPS fix
 * before any screen opens. The first test signs in and books a purohit and adds a product directly
 * through RetrofitDataProvider with callbacks that do nothing. It then relaunches so home loads
 * fresh counts, follows the bell to Pay now, and checks what that tap stored in preferences for
 * the payment screen. The second test checks the message shown when no booking exists.
 */
package ba.pujanpujari.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.BookPurohitBookindSlot;
import ba.pujanpujari.model.CreateJsonArrayForBookPurohit;
import ba.pujanpujari.payment.PaymentPage;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final AppDriver app = new AppDriver();
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app.startServer();
        // Permission and location are set before any activity asks for them, so a screen that
        // reads the position gets this fix.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5726);
        here.setLongitude(88.3639);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /**
     * The callback ignores every outcome, because the test checks results through later screens
     * and preferences.
     */
    private static <T> DownlodableCallback<T> ignored() {
        return new DownlodableCallback<T>() {
            public void onSuccess(T responseBody) {
            }

            public void onFailure(String message) {
            }

            public void onUnauthorized(int code) {
            }
        };
    }

    @Test
    public void badgesCountCartAndAcceptedBookingsAndTheBellLeadsToPayment() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        // A fresh sign-in starts with a stored cart count of 0.
        assertEquals("0", ClsGeneral.getPreferences(context, "cart_count"));
        // Ramesh (201) is booked for tomorrow's first slot, in which he is free: accepted at once.
        CreateJsonArrayForBookPurohit booking = new CreateJsonArrayForBookPurohit();
        booking.setPurohit_id("201");
        booking.setPuja_id("1");
        booking.setLanguage_id("1");
        // 86400000 ms is one day, so this formats tomorrow's date as yyyy-MM-dd.
        booking.setBooking_date(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L)));
        booking.setAddress("12 Lake Road, Kolkata");
        booking.setBooking_slot(new ArrayList<>(Collections.singletonList(new BookPurohitBookindSlot("1"))));
        RetrofitDataProvider provider = new RetrofitDataProvider(context);
        // Both tokens come from the preferences that signIn saved.
        String session = ClsGeneral.getPreferences(context, "sessiontoken"), token = "Bearer " + ClsGeneral.getPreferences(context, "token");
        provider.bookPurohit(session, token, booking, ignored());
        provider.addToCardShop(session, token, "503", "2", ignored());
        // The requests are asynchronous, so the idle gives them time to reach the server before
        // the relaunch.
        app.idle(1000);

        // Launching again makes home load its counts after both requests.
        app.launch();
        MainActivity home = (MainActivity) app.follow(5000);
        app.idle(500);
        // The bell badge counts the one accepted booking.
        assertEquals("1", home.notificationCount.getText().toString());
        // The stored count is 1 although the quantity is 2, because it counts cart lines.
        assertEquals("1", ClsGeneral.getPreferences(context, "cart_count"));

        app.click(R.id.notification_icon);
        app.follow(2000);
        app.idle(500);
        String screen = app.screen();
        assertTrue(screen, screen.contains("Notifications, Ramesh Chakraborty, Satyanarayan Puja, 12 Lake Road, Kolkata, Pay now"));
        ((RecyclerView) app.current.findViewById(R.id.common_recyclerview)).getChildAt(0).findViewById(R.id.sumbitButton).performClick();
        // The test reads the intent that the tap started instead of following it, then checks the
        // values the tap saved in preferences.
        Intent payment = shadowOf(app.current).getNextStartedActivity();
        assertEquals(PaymentPage.class.getName(), payment.getComponent().getClassName());
        assertEquals("fcm", ClsGeneral.getPreferences(context, "from"));
        assertEquals("yes", ClsGeneral.getPreferences(context, "mix"));
        assertEquals("1100", ClsGeneral.getPreferences(context, "total_amount"));
        // 220 is 20 percent of 1100.
        assertEquals("220", ClsGeneral.getPreferences(context, "advance_amount"));
        assertTrue(ClsGeneral.getPreferences(context, "booking_id").length() > 0);
    }

    @Test
    public void noAcceptedBookingsSaysSo() {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.click(R.id.notification_icon);
        app.follow(2000);
        app.idle(500);
        // Without an accepted booking, the list is replaced by this message.
        assertTrue(app.screen(), app.screen().contains("Notifications, No accepted bookings to pay for yet"));
    }
}
