/*
 * Books a purohit for a date and one or more time slots. PurohitDetails opens it with the
 * purohit's availability ("list"), "userId", "pujaid", "langid" and "pos". onCreate binds the
 * views, then setupViews sets up the calendar and the slot grid and loads the time slots. Each
 * date shows every slot through TimeSlotAdapter against the purohit's entries for that date;
 * picked slots are kept as BookPurohitBookindSlot entries, and submit sends them with the date
 * and the stored address and location through bookPurohit, showing the reply's message.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.TimeSlotAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.CalendarView;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.BookPurohitBookindSlot;
import ba.pujanpujari.model.BookPurohitRequestModel;
import ba.pujanpujari.model.CreateJsonArrayForBookPurohit;
import ba.pujanpujari.model.PuroHitAvailability;
import ba.pujanpujari.model.PuroHitAvailabilityDetails;
import ba.pujanpujari.model.TimeSlotModel;
import ba.pujanpujari.model.TimeSlotResultModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class DateTimeActivity extends BaseActivity {

    private RetrofitDataProvider dataProvider;

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.rv_timeslot)
    RecyclerView rv_timeslot;
    @BindView(R.id.text_submit)
    TextView text_submit;

    /**
     * The purohit's dates, each with entries for the slots that are fixed that day. Null when the
     * purohit has none.
     */
    private ArrayList<PuroHitAvailability> availability;
    private ArrayList<TimeSlotResultModel> timeSlots = new ArrayList<>();
    private ArrayList<BookPurohitBookindSlot> bookingSlots = new ArrayList<>();
    /**
     * yyyy-MM-dd, as the calendar and the server give dates. Today until another day is tapped,
     * since the calendar shows today chosen.
     */
    private String bookingDate, today;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datetime);
        dataProvider = new RetrofitDataProvider(this);
        ButterKnife.bind(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setupViews();
    }

    private void setupViews() {
        setSupportActionBar(myToolbar);
        title.setText("Choose date and time");
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        availability = getIntent().getParcelableArrayListExtra("list");
        today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        bookingDate = today;
        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayClick(String date) {
                bookingDate = date;
                showSlots();
            }
        });
        rv_timeslot.setNestedScrollingEnabled(false);
        rv_timeslot.setLayoutManager(new GridLayoutManager(this, 2));
        loadTimeSlots();
    }

    private void loadTimeSlots() {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.purohitTimeSlot(sessionToken, token, new DownlodableCallback<TimeSlotModel>() {
            @Override
            public void onSuccess(TimeSlotModel result) {
                if (result.getApiStatus().contains("true") && result.getResult() != null) {
                    timeSlots = result.getResult();
                    showSlots();
                }
            }

            @Override
            public void onFailure(String message) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                signOut();
            }
        });
    }

    /**
     * Shows the slots of bookingDate afresh; slots picked on another date are dropped.
     */
    private void showSlots() {
        bookingSlots.clear();
        TimeSlotAdapter adapter = new TimeSlotAdapter(this, timeSlots, slotsOn(bookingDate), R.layout.timeslot_row,
                new SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime()), new OnClickListener() {
            @Override
            public void onClick(int pos) {

            }

            @Override
            public void twoParameter(String slotId, String action, int pos) {
                if (action.equals("add")) {
                    bookingSlots.add(new BookPurohitBookindSlot(slotId));
                } else {
                    for (int i = 0; i < bookingSlots.size(); i++) {
                        if (bookingSlots.get(i).getSlot_id().equals(slotId)) {
                            bookingSlots.remove(i);
                            break;
                        }
                    }
                }
            }
        });
        adapter.setDateTime(bookingDate, today);
        rv_timeslot.setAdapter(adapter);
    }

    /**
     * One entry per slot, in slot order; TimeSlotAdapter finds each by slot id. The purohit's
     * entry is used where the date has one for the slot (busy or booked); a slot without one is
     * free, and gets a local entry of type "0", which the adapter lets the user pick. On a date
     * the purohit has not offered, every slot is busy.
     */
    private ArrayList<PuroHitAvailabilityDetails> slotsOn(String date) {
        PuroHitAvailability day = null;
        if (availability != null) {
            for (PuroHitAvailability entry : availability) {
                if (date.equals(entry.getDate())) {
                    day = entry;
                }
            }
        }
        ArrayList<PuroHitAvailabilityDetails> daySlots = new ArrayList<>();
        for (TimeSlotResultModel slot : timeSlots) {
            PuroHitAvailabilityDetails details = day == null ? new PuroHitAvailabilityDetails("1", false, slot.getId())
                    : new PuroHitAvailabilityDetails("0", false, slot.getId());
            if (day != null && day.getAvailability_details() != null) {
                for (PuroHitAvailabilityDetails fixed : day.getAvailability_details()) {
                    if (slot.getId().equals(fixed.getSlot_id())) {
                        details = fixed;
                    }
                }
            }
            daySlots.add(details);
        }
        return daySlots;
    }

    @OnClick(R.id.text_submit)
    void onSubmitClick() {
        if (bookingSlots.isEmpty()) {
            Utilz.amazingMessage(this, getResources().getString(R.string.selectSlot), PreferenceName.WARNING_MESSAGE);
            return;
        }
        CreateJsonArrayForBookPurohit request = new CreateJsonArrayForBookPurohit();
        request.setBooking_date(bookingDate);
        request.setDevice_type("android");
        request.setPurohit_id(getIntent().getStringExtra("userId"));
        request.setLanguage_id(getIntent().getStringExtra("langid"));
        request.setPuja_id(getIntent().getStringExtra("pujaid"));
        // The address and location MainActivity stored from its address lookup.
        String address = ClsGeneral.getPreferences(this, "currentaddress");
        request.setAddress(address);
        request.setAddress1(address);
        request.setLand_mark(address);
        request.setLatitude(ClsGeneral.getPreferences(this, "latitute"));
        request.setLongitude(ClsGeneral.getPreferences(this, "longitute"));
        request.setBooking_slot(new ArrayList<>(bookingSlots));

        showDailog(this, getResources().getString(R.string.pleaseWait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.bookPurohit(sessionToken, token, request, new DownlodableCallback<BookPurohitRequestModel>() {
            @Override
            public void onSuccess(BookPurohitRequestModel result) {
                closeDialog();
                if (result.getApiStatus().contains("true")) {
                    Utilz.amazingMessage(DateTimeActivity.this, result.getResult(), PreferenceName.NORMAL_MESSAGE);
                    finish();
                } else {
                    Utilz.amazingMessage(DateTimeActivity.this, result.getResult(), PreferenceName.ERROR_MESSAGE);
                }
            }

            @Override
            public void onFailure(String message) {
                closeDialog();
                Utilz.amazingMessage(DateTimeActivity.this, message, PreferenceName.ERROR_MESSAGE);
            }

            @Override
            public void onUnauthorized(int code) {
                closeDialog();
                signOut();
            }
        });
    }

    private void signOut() {
        AuthUI.getInstance().signOut(this).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                ClsGeneral.setPreferences(DateTimeActivity.this, "id", "");
                startActivity(new Intent(DateTimeActivity.this, SplashScreen.class));
                finish();
            }
        });
    }
}
