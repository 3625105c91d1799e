/*
 * Robolectric tests drive the temple-service booking screen through AppDriver, against a local
 * server that is started before each test and stopped after it. Each test signs in, opens the
 * services list for temple id 1 and taps a row. It then picks a unit, enters per-devotee answers
 * and a date through dialogs. The assertions check the cart badge, the stored "cart_count"
 * preference and the cart JSON that the server holds for the seed user's number. The default time
 * zone is captured when the instance is built and restored in tearDown, because one test switches
 * it partway through.
 */
package ba.pujanpujari.dummy;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.activity.MyCart;
import ba.pujanpujari.activity.TempleServicesListActivity;
import ba.pujanpujari.common.ClsGeneral;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DummyTwoActivityTest {

    /**
     * The server keys carts by the number with the "91" prefix, so every cart lookup below uses
     * this form.
     */
    private static final String MOBILE = "91" + AppDriver.SEED_USER_MOBILE;
    private final AppDriver app = new AppDriver();
    /**
     * This is read when the test instance is constructed, before any test body changes the default
     * zone, so it holds the zone that tearDown must restore.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        // The zone is put back first; otherwise the zones set by refusedBookingLeavesTheBadge
        // would carry over into later tests run in the same JVM.
        TimeZone.setDefault(zone);
        app.stopServer();
    }

    /** Signs in and opens Kalighat's services as TempleListActivity does, then taps the service. */
    private void openService(int position) {
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.open(new Intent(app.current, TempleServicesListActivity.class)
                .putExtra("templeid", "1").putExtra("name", "Kalighat Kali Temple"));
        // The position is the adapter row of the service: 0 is the service with form questions and
        // 1 is Prasad Box, as the tests below rely on.
        app.clickRow(R.id.common_recyclerview, position);
        // The tap starts the service's own screen; after follow, app.current is that screen and
        // later lookups run against it.
        app.follow(3000);
    }

    /**
     * This returns the dialog shown most recently, so each caller must use it right after the
     * click that opened the dialog it wants.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The walk is depth-first in child order, so found lists the fields in layout order, and
     * saveAnswers pairs answers with fields by that order. Leaves that are not EditText are
     * skipped.
     */
    private static void editTexts(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Each call adds one devotee entry: tapping rl opens the form dialog, the answers go into its
     * fields in order, and the dialog is submitted. An empty string leaves that answer blank.
     */
    private void saveAnswers(String... answers) {
        app.click(R.id.rl);
        List<EditText> fields = new ArrayList<>();
        editTexts(dialog().findViewById(R.id.linearLayoutForm), fields);
        // This fails fast if the answer count differs from the form's field count; the service at
        // position 0 has three questions, so three answers are passed.
        assertEquals(answers.length, fields.size());
        for (int i = 0; i < answers.length; i++) {
            fields.get(i).setText(answers[i]);
        }
        dialog().findViewById(R.id.sumbitButton).performClick();
        // This lets the submit handlers run before the next entry or assertion.
        app.idle(100);
    }

    /**
     * The date dialog is confirmed without picking a day, so whatever date it opened with is
     * booked; an empty timing is allowed.
     */
    private void submitDate(String timing) {
        app.click(R.id.sumbitButton);
        ((EditText) dialog().findViewById(R.id.et_pujatiming)).setText(timing);
        dialog().findViewById(R.id.sumbitButtonDialog).performClick();
        // The longer wait covers the add-to-cart request and the badge update that follows it.
        app.idle(1000);
    }

    @Test
    public void bookingWithUnitAnswersAndDateFillsTheCart() {
        openService(0);
        assertTrue(app.screen(), app.screen().contains("Special Puja Offering"));
        app.click(R.id.tv_varient);
        RecyclerView units = dialog().findViewById(R.id.shop_dialog);
        // Adapter position 1 is the second unit; the cart check below expects unit id 802 for it.
        units.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.idle(100);
        assertTrue(app.screen(), app.screen().contains("₹ 1001, ₹ 1201, Family"));

        // The two entries leave different answers blank: the second answer for Ananya and the
        // third for Rahul.
        saveAnswers("Ananya", "", "Rohini");
        saveAnswers("Rahul", "Kashyap", "");
        RecyclerView entries = app.current.findViewById(R.id.rv_datafield);
        // Deleting the entry at position 1 (Rahul's) must keep it out of the booking entirely,
        // which the check near the end asserts.
        entries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        app.idle(100);
        // The blank second answer is left out of the entry's summary text rather than shown empty.
        assertTrue(app.screen(), app.screen().contains("Devotee name : Ananya,Nakshatra : Rohini, Submit"));

        app.click(R.id.sumbitButton);
        // The picker moves to the next month, and the loop clicks the cell whose text is "15"
        // among the views the grid has laid out.
        dialog().findViewById(R.id.calendar_next_button).performClick();
        app.idle(100);
        RecyclerView grid = dialog().findViewById(R.id.calendar_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.dateText)).getText().toString().equals("15")) {
                grid.getChildAt(i).performClick();
            }
        }
        ((EditText) dialog().findViewById(R.id.et_pujatiming)).setText("Morning");
        dialog().findViewById(R.id.sumbitButtonDialog).performClick();
        app.idle(1000);

        assertEquals("1", ((TextView) app.current.findViewById(R.id.cartcount)).getText().toString());
        assertEquals("1", ClsGeneral.getPreferences(app.current, "cart_count"));
        // The expected date is day 15 of the month after the current one, built the same way as
        // the picker: set the day, then add a month, then format it as yyyy-MM-dd.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 15);
        day.add(Calendar.MONTH, 1);
        String cart = app.server.cart(MOBILE);
        assertTrue(cart, cart.contains("\"product_unit_id\":\"802\""));
        assertTrue(cart, cart.contains("\"booking_date\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + "\""));
        assertTrue(cart, cart.contains("\"user_comment\":\"Morning\""));
        // Only questions 1 and 3 are sent, because the blank answer to question 2 is omitted from
        // form_data.
        assertTrue(cart, cart.contains("[{\"form_question_id\":\"1\",\"question_answer\":\"Ananya\"},"
                + "{\"form_question_id\":\"3\",\"question_answer\":\"Rohini\"}]"));
        assertFalse(cart, cart.contains("Rahul"));

        app.click(R.id.cart);
        // Tapping the cart icon is checked through the intent it starts, without building MyCart.
        assertEquals(MyCart.class.getName(), shadowOf(app.current).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceWithoutQuestionsShowsItsOwnImagesAndBooksToday() {
        openService(1);
        assertTrue(app.screen(), app.screen().contains("Prasad Box"));
        // Prasad Box has one image; the first service, two.
        assertEquals(1, ((ViewPager) app.current.findViewById(R.id.pager_zoom)).getAdapter().getCount());
        assertNull(((RecyclerView) app.current.findViewById(R.id.dots)).getAdapter());

        submitDate("");

        assertEquals("1", ((TextView) app.current.findViewById(R.id.cartcount)).getText().toString());
        String cart = app.server.cart(MOBILE);
        assertTrue(cart, cart.contains("\"product_unit_id\":\"803\""));
        // With no day picked, the booking carries the current date.
        assertTrue(cart, cart.contains("\"booking_date\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) + "\""));
        // A service without questions sends an empty form_data array.
        assertTrue(cart, cart.contains("\"form_data\":[]"));
    }

    @Test
    public void refusedBookingLeavesTheBadge() {
        // The screen opens late on a day (its default date is that day); the day has turned when
        // the booking reaches the server, which refuses a past date.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT+12"));
        openService(0);
        // The badge is read before the booking so the test can show that the refusal leaves it
        // unchanged.
        String badge = ((TextView) app.current.findViewById(R.id.cartcount)).getText().toString();
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));

        submitDate("Evening");

        assertEquals(badge, ((TextView) app.current.findViewById(R.id.cartcount)).getText().toString());
        // An empty JSON array shows that nothing was added to the seed user's cart.
        assertEquals("[]", app.server.cart(MOBILE));
    }
}
