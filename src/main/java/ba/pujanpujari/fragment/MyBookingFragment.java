/*
 * Shows the user's bookings in a vertical list. onCreateView inflates the layout, binds the views
 * and creates the data provider; onViewCreated then sets the layout manager and requests the
 * orders, so the provider always exists before loadBookings runs. A successful response with items
 * fills the list and opens OrderDetais on tap, while an empty result reveals ll_booking. An
 * unauthorized response signs out through FirebaseUI, clears the stored "id" and restarts at
 * SplashScreen.
 */
package ba.pujanpujari.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.activity.OrderDetais;
import ba.pujanpujari.adapter.MyBookingAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.MyBookingModel;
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

/**
 * The annotation suppresses the lint check that objects to a fragment constructor taking
 * arguments, such as the one below.
 */
@SuppressLint("ValidFragment")
public class MyBookingFragment extends Fragment {

    private RetrofitDataProvider dataProvider;

    @BindView (R.id.common_recyclerview)
    RecyclerView common_recyclerview;

    @BindView (R.id.ll_booking)
    LinearLayout ll_booking;

    @BindView (R.id.tv_booking)
    TextView tv_booking;

    /**
     * The title argument is ignored; nothing is stored from it.
     */
    public MyBookingFragment(String title) {
    }

    /**
     * The system recreates the fragment with this one, after rotation or a process restore.
     */
    public MyBookingFragment() {
    }

    private void setupRecyclerView() {
        common_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void loadBookings() {
        final String sessionToken = ClsGeneral.getPreferences(getActivity(), "sessiontoken");
        // The stored token gets a "Bearer " prefix, so a stored "abc" is sent as "Bearer abc",
        // while the session token is sent unchanged.
        final String token = "Bearer " + ClsGeneral.getPreferences(getActivity(), "token");
        dataProvider.getOrders(sessionToken, token, new DownlodableCallback<MyBookingModel>() {
            @Override
            public void onSuccess(final MyBookingModel model) {
                // Success is a substring test on the status, so any status containing "true"
                // counts; otherwise nothing on screen changes.
                if (model.getApiStatus().contains("true")) {
                    if (model.getResult().size() > 0) {
                        common_recyclerview.setAdapter(new MyBookingAdapter(getActivity(), model.getResult(), R.layout.activity_mybooking_row, new OnClickListener() {
                            @Override
                            public void onClick(int position) {
                                // Passes the whole result list plus the tapped index, so
                                // OrderDetais receives both "list" and "pos".
                                startActivity(new Intent(getActivity(), OrderDetais.class).putParcelableArrayListExtra("list", model.getResult()).putExtra("pos", position));
                            }

                            @Override
                            public void twoParameter(String data1, String data2, int position) {

                            }
                        }));
                    } else {
                        // Only the empty-result case makes ll_booking visible; nothing in this
                        // class hides it again.
                        ll_booking.setVisibility(View.VISIBLE);
                    }
                }
            }

            // On failure the list stays without an adapter and ll_booking is left unchanged; the
            // error is shown while the page is on screen.
            @Override
            public void onFailure(String error) {
                if (isAdded()) {
                    Utilz.amazingMessage(getActivity(), error, PreferenceName.WARNING_MESSAGE);
                }
            }

            @Override
            public void onUnauthorized(int responseCode) {
                // The host activity of the moment; once the page has left, the next screen
                // meets the ended session itself.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                AuthUI.getInstance()
                        .signOut(activity)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // The stored "id" is cleared only after sign-out completes, just
                                // before the splash screen is launched.
                                ClsGeneral.setPreferences(activity, "id", "");
                                activity.startActivity(new Intent(activity, SplashScreen.class));
                                // Finishing the host activity removes it from the back stack, so
                                // Back does not return to the bookings.
                                activity.finish();

                            }
                        });
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mybooking, container, false);
        ButterKnife.bind(this, view);
        dataProvider = new RetrofitDataProvider(getActivity());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        loadBookings();
    }

    @OnClick (R.id.tv_booking)
    void onbookingClick() {
        // finishAffinity closes this activity and those below it sharing its affinity, leaving
        // MainActivity as the fresh entry point.
        startActivity (new Intent (getActivity (), MainActivity.class));
        getActivity ().finishAffinity ();
    }
}
