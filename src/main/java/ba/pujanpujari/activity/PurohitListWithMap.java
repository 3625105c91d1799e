/*
 * Lists the purohits who serve the user's stored location, with a map centred on that location.
 * MainActivity opens it from its Purohit card and its purohit "View all" header. setupViews reads
 * the stored "latitute" and "longitute", starts the map and loads the list with the stored session
 * token and a "Bearer " token. A tap opens PurohitDetails with the Bundle keys it reads, the same
 * ones MainActivity's purohit row puts. An unauthorized response signs out, clears "id" and
 * returns to SplashScreen.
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
import ba.pujanpujari.adapter.PurohitListAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.PuroHitAvailability;
import ba.pujanpujari.model.PurohitListModel;
import ba.pujanpujari.model.PurohitlistResultList;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class PurohitListWithMap extends BaseActivity {

    /**
     * Created per activity in onCreate; its callbacks run on the main thread, which lets the
     * callbacks below set the adapter and start activities directly.
     */
    private RetrofitDataProvider dataProvider;

    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.common_recyclerview)
    RecyclerView common_recyclerview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purohitlist);
        dataProvider = new RetrofitDataProvider(this);
        // Must follow setContentView, since binding looks up the toolbar, title and list in the
        // inflated layout, and must precede setupViews, which uses them.
        ButterKnife.bind(this);
        // initDefault replaces Calligraphy's static default config, so the font set here also
        // holds for every screen created after this one.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setupViews();
    }

    private void setupViews() {
        setSupportActionBar(myToolbar);
        title.setText("Purohit");
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The location MainActivity stored from its address lookup, as text.
        final String latitude = ClsGeneral.getPreferences(this, "latitute");
        // Read once and captured as finals, so the map and the list both use the values stored
        // when the screen opened, even if they change later.
        final String longitude = ClsGeneral.getPreferences(this, "longitute");
        // findFragmentById returns the map fragment from the inflated layout; its map is not ready
        // yet, so the camera is set in the callback.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map callback arrives later on the main thread, so the list request below may be sent
        // before the camera moves.
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                try {
                    // Zoom level 12 around the stored point. A stored value that does not parse as
                    // a number is caught here, leaving the map at its default camera while the
                    // list still loads.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 12));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        // Two columns, as the home screen's purohit row shows them.
        common_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        // The coordinates go to the server as the stored text, not as the parsed doubles, so a
        // value the map could not read is still sent.
        loadPurohits(latitude, longitude);
    }

    private void loadPurohits(String latitude, String longitude) {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        // The authorization value is the stored token with a "Bearer " prefix, the form every
        // screen passes as RetrofitDataProvider's second argument.
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.getPurohitList(sessionToken, token, latitude, longitude, new DownlodableCallback<PurohitListModel>() {
            @Override
            public void onSuccess(final PurohitListModel dataObject) {
                // contains, not equals: any status text that includes "true" counts. Otherwise, or
                // with no result list, the list stays empty and no message is shown.
                if (dataObject.getApiStatus().contains("true") && dataObject.getResult() != null) {
                    // Not limited: the whole list, where the home row shows four.
                    common_recyclerview.setAdapter(new PurohitListAdapter(false, PurohitListWithMap.this, dataObject.getResult(), R.layout.purohitwithmaphome_row,
                            new OnClickListener() {
                                @Override
                                public void onClick(int pos) {
                                    // dataObject is captured, so pos indexes the same result list
                                    // the adapter displays.
                                    openDetails(dataObject.getResult().get(pos), pos);
                                }

                                @Override
                                public void twoParameter(String key1, String server, int type) {

                                }
                            }));
                }
            }

            @Override
            public void onFailure(String message) {
                // Only closes any open dialog; the list keeps what it had and no message is shown.
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                // Sign-out runs first; the stored id is cleared and SplashScreen opened only in
                // onComplete, which fires whether the sign-out task succeeded or failed.
                AuthUI.getInstance().signOut(PurohitListWithMap.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        ClsGeneral.setPreferences(PurohitListWithMap.this, "id", "");
                        startActivity(new Intent(PurohitListWithMap.this, SplashScreen.class));
                        // Finishing removes this screen from the back stack, so Back from
                        // SplashScreen does not return to a list loaded with the rejected tokens.
                        finish();
                    }
                });
            }
        });
    }

    /**
     * The keys, spelling included, are the ones PurohitDetails reads. An empty availability list
     * is sent as null, as MainActivity sends it.
     */
    private void openDetails(PurohitlistResultList purohit, int pos) {
        ArrayList<PuroHitAvailability> avalibilty = null;
        if (purohit.getAvailability() != null && purohit.getAvailability().size() > 0)
            avalibilty = purohit.getAvailability();
        Bundle bundle = new Bundle();
        bundle.putString("address", purohit.getAddress());
        bundle.putString("firstname", purohit.getFirst_name());
        bundle.putString("lastname", purohit.getLast_name());
        bundle.putString("mobilenumber", purohit.getMobile_number());
        bundle.putString("profileimage", purohit.getProfile_image());
        bundle.putString("amount", purohit.getService_amount());
        bundle.putString("about", purohit.getAbout());
        bundle.putString("userId", purohit.getUser_id());
        bundle.putInt("pos", pos);
        bundle.putParcelableArrayList("avalibilty", avalibilty);
        bundle.putParcelableArrayList("language", purohit.getLanguageDetails());
        bundle.putParcelableArrayList("pujalist", purohit.getPujaDetails());
        startActivity(new Intent(this, PurohitDetails.class).putExtras(bundle));
    }
}
