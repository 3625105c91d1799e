/*
 * Lists the user's accepted purohit bookings, the list whose size the home screen's bell shows.
 * A row's button takes the user to pay for that booking the way a push message does
 * (MyFirebaseMessagingService): the booking's id and amounts are stored with "mix" = "yes" and
 * "from" = "fcm", and PaymentPage reads them from there. On an unauthorized response the user is
 * signed out and the app restarts at the splash screen.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.NotificationAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.PurohitBookingListModel;
import ba.pujanpujari.model.PurohitBookingListResultModel;
import ba.pujanpujari.payment.PaymentPage;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

/**
 * All data comes from the server on each creation; nothing is cached between visits.
 */
public class Notification extends BaseActivity {

    private RetrofitDataProvider dataProvider;
    /**
     * Gets its layout manager in onCreate before any adapter is set, and an adapter only when
     * bookings exist.
     */
    private RecyclerView common_recyclerview;
    /**
     * Empty-state text, made visible only when the server reports success with zero bookings.
     */
    private TextView tv_notification;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        common_recyclerview = findViewById(R.id.common_recyclerview);
        tv_notification = findViewById(R.id.tv_notification);
        setSupportActionBar(myToolbar);
        setTitle(R.string.title_notification);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        common_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        dataProvider = new RetrofitDataProvider(this);
        // Without a connection only the warning appears. The list stays empty and tv_notification
        // stays hidden, so there is no empty-state text.
        if (Utilz.isInternetAvailable(this)) {
            loadNotifications();
        } else {
            Utilz.amazingMessage(this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
        }
    }

    private void loadNotifications() {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.notification(sessionToken, token, new DownlodableCallback<PurohitBookingListModel>() {
            @Override
            public void onSuccess(PurohitBookingListModel dataObject) {
                // A response whose status lacks "true" leaves the screen unchanged, with no
                // message.
                if (dataObject.getApiStatus().contains("true")) {
                    // Final so the row listener can index the same list the adapter shows; pos in
                    // onClick refers to this list.
                    final ArrayList<PurohitBookingListResultModel> bookings = dataObject.getResult();
                    // An empty list shows the empty-state text and sets no adapter.
                    if (bookings.size() == 0) {
                        tv_notification.setVisibility(View.VISIBLE);
                    } else {
                        common_recyclerview.setAdapter(new NotificationAdapter(Notification.this, bookings, R.layout.notification_row, new OnClickListener() {
                            @Override
                            public void onClick(int pos) {
                                // The tapped row's booking, e.g. pos 2 is the third booking
                                // returned.
                                payForBooking(bookings.get(pos));
                            }

                            @Override
                            public void twoParameter(String key1, String server, int type) {

                            }
                        }));
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // A failure shows the message but not the empty-state text.
                Utilz.amazingMessage(Notification.this, message, PreferenceName.ERROR_MESSAGE);
            }

            @Override
            public void onUnauthorized(int code) {
                // Sign-out finishes before "id" is cleared and the splash screen started, so the
                // restart never happens while a session is still signed in.
                AuthUI.getInstance().signOut(Notification.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        ClsGeneral.setPreferences(Notification.this, "id", "");
                        startActivity(new Intent(Notification.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * PaymentPage reads a booking's payment from the preferences when "from" is "fcm".
     */
    private void payForBooking(PurohitBookingListResultModel booking) {
        // All five values are written before startActivity, so PaymentPage finds them when it is
        // created. They replace whatever an earlier push message or row tap stored.
        ClsGeneral.setPreferences(this, "booking_id", booking.getId());
        ClsGeneral.setPreferences(this, "total_amount", booking.getTotal_amount());
        ClsGeneral.setPreferences(this, "advance_amount", booking.getAdvance_amount());
        ClsGeneral.setPreferences(this, "mix", "yes");
        ClsGeneral.setPreferences(this, "from", "fcm");
        // This screen stays open underneath, so returning from payment comes back to the list.
        startActivity(new Intent(this, PaymentPage.class));
    }
}
