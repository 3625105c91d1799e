/*
 * Tests the screen where a user picks a day in a calendar grid, toggles time slot rows and submits
 * a booking with a purohit. setUp reaches DateTimeActivity by tapping through the real purohit
 * list and profile screens. The tests tap rows, read toasts and then query the user's bookings
 * back through RetrofitDataProvider to see what was saved. One test skips the screen and drives
 * TimeSlotAdapter with a single view holder, checking that a rebound row takes its colour and
 * click behaviour from the entry at its new position. pickDay and bookings are the helpers the
 * tests share.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.adapter.TimeSlotAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.PurohitBookingListModel;
import ba.pujanpujari.model.PurohitBookingListResultModel;
import ba.pujanpujari.model.PuroHitAvailabilityDetails;
import ba.pujanpujari.model.TimeSlotResultModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class DateTimeActivityTest {

    private final AppDriver app = new AppDriver();

    /** From the purohit list through Ramesh's profile (Bengali, Satyanarayan) and "book now". */
    @Before
    public void setUp() throws Exception {
        // Order matters: sign-in comes first, then the stored location, then the list. The first
        // test expects that stored address and those coordinates back on the booking.
        app.startServer();
        app.signIn(AppDriver.SEED_USER_MOBILE);
        app.storeLocation("Park Street, Kolkata", 22.5726, 88.3639);
        app.open(new Intent(app.current, PurohitListWithMap.class).putExtra("from", "main"));
        app.idle(1000);
        // The first row of the list opens the profile the tests book. Its purohit id is expected
        // to be 201 in the saved booking.
        app.clickRow(R.id.common_recyclerview, 0);
        app.follow(2000);
        app.click(R.id.text_booknow);
        app.follow(2000);
        app.idle(500);
        // Guards the chain of taps. A missed tap would otherwise leave the tests running against
        // the wrong screen.
        assertEquals(DateTimeActivity.class, app.current.getClass());
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    @Test
    public void picksFreeSlotsOfADateAndBooksThem() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        pickDay(tomorrow);
        // Row 0 is tapped once and row 1 twice. The second tap on row 1 takes it back out, so the
        // saved booking holds only slot id 1.
        app.clickRow(R.id.rv_timeslot, 0);
        app.clickRow(R.id.rv_timeslot, 1);
        app.clickRow(R.id.rv_timeslot, 1);
        app.click(R.id.text_submit);
        app.idle(1000);
        assertEquals("Ramesh accepted your booking", ShadowToast.getTextOfLatestToast());
        assertTrue(app.current.isFinishing());

        ArrayList<PurohitBookingListResultModel> bookings = bookings();
        assertEquals(1, bookings.size());
        PurohitBookingListResultModel booking = bookings.get(0);
        // The date is compared in LocalDate.toString form, the ISO year-month-day text.
        assertEquals(tomorrow.toString(), booking.getBooking_date());
        assertEquals(1, booking.getTime_slot().size());
        assertEquals("1", booking.getTime_slot().get(0).getSlot_id().getId());
        assertEquals("201", booking.getPurohit_details().getId());
        assertEquals("1", booking.getLanguage_id());
        assertEquals("1", booking.getPuja_id());
        assertEquals("Park Street, Kolkata", booking.getAddress());
        assertEquals("22.5726", booking.getLatitude());
        assertEquals("88.3639", booking.getLongitude());
    }

    @Test
    public void slotsThePurohitIsNotFreeInCannotBePicked() {
        // Submitting with nothing picked raises the first of the three toasts counted below.
        app.click(R.id.text_submit);
        assertEquals("Please select a time slot", ShadowToast.getTextOfLatestToast());
        // Today: the purohit has offered no slot.
        app.clickRow(R.id.rv_timeslot, 0);
        // The tap on today's row picked nothing, so this submit raises the second toast.
        app.click(R.id.text_submit);
        // Tomorrow: slot 4 (12:00) is busy.
        pickDay(LocalDate.now().plusDays(1));
        // Index 3 is the fourth slot, the 12:00 one named as busy. The tap selects nothing, and
        // the next submit raises the third toast.
        app.clickRow(R.id.rv_timeslot, 3);
        app.click(R.id.text_submit);
        app.idle(500);
        // Exactly three toasts for three submits shows that none of the taps picked a slot. The
        // screen therefore stays open and no booking was saved.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Please select a time slot", ShadowToast.getTextOfLatestToast());
        assertFalse(app.current.isFinishing());
        assertEquals(0, bookings().size());
    }

    /**
     * Today at 10:00, entries out of slot order (slot 3 busy, slot 4 with none): one row holder
     * rebound from slot to slot as the list recycles it.
     */
    @Test
    public void slotRowsFollowTheirOwnEntryAndTodayOnlyLaterSlotsArePicked() {
        // Builds four slots with ids 1 to 4 starting at 08:00, 12:00, 14:00 and 16:00. The to time
        // is set equal to the from time.
        ArrayList<TimeSlotResultModel> slots = new ArrayList<>();
        String[] from = {"08:00:00", "12:00:00", "14:00:00", "16:00:00"};
        for (int i = 0; i < from.length; i++) {
            TimeSlotResultModel slot = new TimeSlotResultModel();
            slot.setId("" + (i + 1));
            slot.setFrom_time(from[i]);
            slot.setTo_time(from[i]);
            slots.add(slot);
        }
        // The last argument of each entry names its slot: 2, 3 and 1. Slot 4 has no entry. Per the
        // method comment, the entry for slot 3 is the busy one.
        ArrayList<PuroHitAvailabilityDetails> entries = new ArrayList<>(Arrays.asList(new PuroHitAvailabilityDetails("0", false, "2"),
                new PuroHitAvailabilityDetails("1", false, "3"), new PuroHitAvailabilityDetails("0", false, "1")));
        final List<String> picked = new ArrayList<>();
        // "10:00:00" is passed as the current time. The listener records each twoParameter call as
        // "action slotId", and onClick is ignored.
        TimeSlotAdapter adapter = new TimeSlotAdapter(app.current, slots, entries, R.layout.timeslot_row, "10:00:00", new OnClickListener() {
            @Override
            public void onClick(int pos) {
            }

            @Override
            public void twoParameter(String slotId, String action, int pos) {
                picked.add(action + " " + slotId);
            }
        });
        adapter.setDateTime(LocalDate.now().toString(), LocalDate.now().toString());
        // A single holder, with the screen's real RecyclerView as parent, is rebound to different
        // positions to act as a recycled row.
        TimeSlotAdapter.MyViewHolder row = adapter.onCreateViewHolder((ViewGroup) app.current.findViewById(R.id.rv_timeslot), 0);
        TextView start = row.itemView.findViewById(R.id.startdate);
        int white = app.current.getResources().getColor(R.color.textColorWhite);

        // Position 2 is slot 3 at 14:00, the busy one, and its start text is bound in white.
        adapter.onBindViewHolder(row, 2);
        assertEquals(white, start.getCurrentTextColor());
        // Position 3 is slot 4, which has no entry. It shows the primary colour, and the click
        // that follows records nothing.
        adapter.onBindViewHolder(row, 3);
        assertEquals(app.current.getResources().getColor(R.color.textColorPrimary), start.getCurrentTextColor());
        row.itemView.performClick();
        // Position 0 is slot 1 at 08:00, before the 10:00 time, so its click records nothing.
        // Position 1 is slot 2 at 12:00, and its click records "add 2".
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        // Rebinding position 1 after its pick shows white again, so the colour follows that slot's
        // entry, not whatever the holder showed last.
        adapter.onBindViewHolder(row, 1);
        assertEquals(white, start.getCurrentTextColor());
        // A single recorded call proves that the clicks on positions 3 and 0 were ignored.
        assertEquals(Arrays.asList("add 2"), picked);
    }

    /** Taps the day in the calendar, walking its cells month by month from the shown one. */
    private void pickDay(LocalDate day) {
        LocalDate today = LocalDate.now();
        // Counts months from the shown month to the target. For example, today in November and a
        // day in January of the next year gives 12 + 1 - 11 = 2.
        int months = (day.getYear() - today.getYear()) * 12 + day.getMonthValue() - today.getMonthValue();
        // Starts at -1 because cells before the first "1" belong to the previous month. The first
        // "1" found raises it to 0, the shown month.
        int month = -1;
        // Walks the 42 cells of the grid. Each cell reading "1" starts the next month, and the
        // first cell with the day's number in month number months is tapped. If none of the 42
        // cells matches, the test fails and names the day.
        for (int pos = 0; pos < 42; pos++) {
            String text = ((TextView) app.row(R.id.calendar_grid, pos).findViewById(R.id.dateText)).getText().toString();
            month += text.equals("1") ? 1 : 0;
            if (month == months && text.equals("" + day.getDayOfMonth())) {
                app.clickRow(R.id.calendar_grid, pos);
                return;
            }
        }
        fail("no cell for " + day);
    }

    private ArrayList<PurohitBookingListResultModel> bookings() {
        // The callback fills a one-element holder, since the anonymous class cannot assign a
        // local. If onSuccess never ran during the idle, get(0) throws.
        final ArrayList<ArrayList<PurohitBookingListResultModel>> result = new ArrayList<>();
        // The session token and the bearer token are read from the preferences that sign-in saved.
        new RetrofitDataProvider(app.current).purohitBookingForUser(ClsGeneral.getPreferences(app.current, "sessiontoken"),
                "Bearer " + ClsGeneral.getPreferences(app.current, "token"), new DownlodableCallback<PurohitBookingListModel>() {
                    @Override
                    public void onSuccess(PurohitBookingListModel model) {
                        result.add(model.getResult());
                    }

                    @Override
                    public void onFailure(String message) {
                    }

                    @Override
                    public void onUnauthorized(int code) {
                    }
                });
        app.idle(500);
        return result.get(0);
    }
}
