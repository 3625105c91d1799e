/*
 * A Fragment that fetches the signed-in user's purohit bookings and lists them. onCreateView
 * inflates and binds the layout, and onViewCreated creates the data provider and sets the list's
 * layout manager. Only after that, and only when a connection is available, does loadBookings call
 * the server. Its callback fills the RecyclerView or shows the empty-state layout, and a failure
 * shows its message. On an unauthorized response it signs the user out and restarts at the splash
 * screen.
 */
package ba.pujanpujari.activity;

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
import ba.pujanpujari.adapter.PurohitBookingAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.PurohitBookingListModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

@SuppressLint("ValidFragment")
public class PurohitBookingList extends Fragment {


    @BindView(R.id.common_recyclerview)
    RecyclerView common_recyclerview;

    /**
     * Created in onViewCreated, and loadBookings relies on it being set first.
     */
    private RetrofitDataProvider dataProvider;

   @BindView(R.id.tv_booking)
   TextView tv_booking;
   @BindView(R.id.ll_booking)
   LinearLayout ll_booking;


    public PurohitBookingList(String title) {

    }

    /**
     * The system recreates the fragment with this one, after rotation or a process restore.
     */
    public PurohitBookingList() {

    }
    /**
     * Both credentials come from stored preferences: the session token is sent as is, and the auth
     * token is sent with a Bearer prefix.
     */
    private void loadBookings(){
        String sessionToken= ClsGeneral.getPreferences(getActivity(), "sessiontoken");
        String token="Bearer "+ClsGeneral.getPreferences(getActivity(), "token");
        dataProvider.purohitBookingForUser(sessionToken, token,new DownlodableCallback<PurohitBookingListModel>() {
            @Override
            public void onSuccess(final PurohitBookingListModel result) {
                // The status is matched with contains, so any status string holding "true" counts
                // as success. Any other status leaves the screen unchanged.
                if(result.getApiStatus().contains("true")){
                    // An empty result shows the empty-state layout instead of attaching an
                    // adapter.
                    if(result.getResult().size()==0){
                        ll_booking.setVisibility(View.VISIBLE);
                    }else {
                        // A tap opens the booking's details with the list and its position.
                        common_recyclerview.setAdapter(new PurohitBookingAdapter(getActivity(), result.getResult(), R.layout.purohitbooking_row, new OnClickListener() {
                            @Override
                            public void onClick(int pos) {
                                startActivity(new Intent(getActivity(), PurohitBookingDetails.class)
                                        .putParcelableArrayListExtra("list", result.getResult()).putExtra("pos", pos));
                            }

                            @Override
                            public void twoParameter(String id,String name,int pos) {

                            }
                        }));
                    }
                }
            }
            @Override
            public void onUnauthorized( int responseCode) {
                // Signs out through FirebaseUI. When that finishes it clears the stored id, opens
                // the splash screen and closes the host activity, kept here in case the fragment
                // is detached by then.
                final Activity activity = getActivity();
                AuthUI.getInstance()
                        .signOut(activity)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                ClsGeneral.setPreferences(activity, "id","");
                                activity.startActivity(new Intent(activity, SplashScreen.class));
                                activity.finish();
                            }
                        });
            }
            @Override
            public void onFailure(String messageId) {
                if (getActivity() != null) {
                    Utilz.amazingMessage(getActivity(), messageId, PreferenceName.ERROR_MESSAGE);
                }
            }
        });

    }
    private void setupRecyclerView(){
        common_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView  = inflater.inflate(R.layout.activity_purohitbooking, container, false);
        ButterKnife.bind(this,rootView);
        return rootView ;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataProvider=new RetrofitDataProvider(getActivity());
        setupRecyclerView();
        // Without a connection no request is made and the list stays empty.
        if(Utilz.isInternetAvailable(getActivity())){
            loadBookings();
        }
    }
}
