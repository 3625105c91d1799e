/*
 * These tests cover the push-message service. push() hands a RemoteMessage to onMessageReceived on
 * a service built through Robolectric. It then checks that exactly one notification was posted, on
 * the default channel, and that the channel exists. The first test books a purohit through the
 * provider and pushes that booking id with amounts. It follows the notification into PaymentPage,
 * chooses partial payment and cancels it. The second test sends a push with no data map. A local
 * server runs around each test.
 */
package ba.pujanpujari.fcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.instamojo.android.activities.PaymentDetailsActivity;
import com.instamojo.android.models.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.BookPurohitBookindSlot;
import ba.pujanpujari.model.BookPurohitRequestModel;
import ba.pujanpujari.model.CreateJsonArrayForBookPurohit;
import ba.pujanpujari.payment.PaymentPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    private final AppDriver app = new AppDriver();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** Delivers the message to a started service as the push service does; returns what it posted. */
    private Notification push(Map<String, String> data, String body) {
        // A fresh service instance is created and started for each delivery.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("pujanpujari-server", data, body));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Each test calls push once, so exactly one notification is expected; a second post or
        // none fails here.
        assertEquals(1, posted.size());
        assertEquals(context.getString(R.string.default_notification_channel_id), posted.get(0).getChannelId());
        // The channel must be registered with the manager, not just named on the notification.
        assertTrue(manager.getNotificationChannel(posted.get(0).getChannelId()) != null);
        return posted.get(0);
    }

    @Test
    public void pushOpensPaymentOfItsBookingWhichBillingLeavesUnpaid() throws Exception {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        final CreateJsonArrayForBookPurohit request = new CreateJsonArrayForBookPurohit();
        // The booking date is tomorrow, so it is in the future whenever the test runs.
        request.setBooking_date(LocalDate.now().plusDays(1).toString());
        request.setPurohit_id("201");
        request.setLanguage_id("1");
        request.setPuja_id("1");
        request.setBooking_slot(new ArrayList<>(Collections.singletonList(new BookPurohitBookindSlot("2"))));
        // The returned model carries the request id the server assigned, which the push data then
        // names.
        BookPurohitRequestModel booking = app.call((p, s, b, c) -> p.bookPurohit(s, b, request, c));
        Map<String, String> data = new HashMap<>();
        data.put("booking_id", booking.getRequest_id());
        data.put("total_amount", "1100");
        // The advance of 220 is 20% of 1100, and the payment page and the partial order below both
        // show it.
        data.put("advance_amount", "220");
        data.put("statusCode", "1");

        Notification notification = push(data, "Ramesh accepted your booking");
        assertEquals("Ramesh accepted your booking", shadowOf(notification).getContentText());
        assertEquals(booking.getRequest_id(), ClsGeneral.getPreferences(context, "booking_id"));
        // The service stores "fcm" under "from" and "yes" under "mix"; the two values are joined
        // so one assert checks both.
        assertEquals("fcm yes", ClsGeneral.getPreferences(context, "from") + " " + ClsGeneral.getPreferences(context, "mix"));

        // Sending the PendingIntent records a started activity, and app.open builds that activity
        // from the recorded intent.
        notification.contentIntent.send();
        Activity page = app.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(PaymentPage.class, page.getClass());
        assertTrue(app.screen(), app.screen().contains("1100, Advance payable (220), Full payment (1100), Pay"));

        // Choosing partial makes the order amount the advance, 220, rather than the full 1100.
        app.click(R.id.partialradio);
        app.click(R.id.paymentButton);
        app.follow(3000);
        assertEquals(PaymentDetailsActivity.class, app.current.getClass());
        assertEquals("220", ((Order) app.current.getIntent().getSerializableExtra("order")).getAmount());
        // The payment screen's result is handed back to page, and the toast shows the page treats
        // it as cancelled.
        app.returnResult(page);
        assertEquals("Oops!! Payment was cancelled", ShadowToast.getTextOfLatestToast());

        // Back from the payment page starts MainActivity instead of only closing the page.
        page.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushWithNoDataStillNotifiesAndClearsTheLastBooking() {
        // A stale booking id is preset so the test can show that a data-less push clears it.
        ClsGeneral.setPreferences(context, "booking_id", "5000");

        // The data map is null, so the service must still post the body text without booking
        // fields.
        Notification notification = push(null, "Your booking was updated");

        assertEquals("Your booking was updated", shadowOf(notification).getContentText());
        // The booking id is cleared to an empty string, not left at the old value.
        assertEquals("", ClsGeneral.getPreferences(context, "booking_id"));
        assertEquals("fcm", ClsGeneral.getPreferences(context, "from"));
    }
}
