/*
 * Lets the user pick a location on a map, turns it into a street address, and then either returns
 * the coordinates to the calling screen or saves the address and continues to payment. onCreate
 * binds the views and starts the map and place-search fragments. Once the map is ready and coarse
 * location permission is held, the last known location centres the camera. Map taps, place picks,
 * camera moves and location fixes all write into the shared `location` object and enqueue it to
 * AddressResolverService. AddressResultReceiver then fills the form fields and
 * `latitude`/`longitude`. The "from" extra decides which action button is visible.
 */
package ba.pujanpujari.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddAddressModel;
import ba.pujanpujari.payment.PaymentPage;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.services.AddressResolverService;
import ba.pujanpujari.splash.SplashScreen;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Implements several map, location and place-search callbacks itself, so the activity is the
 * single listener registered with each source.
 */
public class MapActivity extends BaseActivity implements GoogleMap.OnMapClickListener, OnMapReadyCallback, LocationListener, View.OnClickListener, PlaceSelectionListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraChangeListener {

    /**
     * Assigned only in onMapReady, which runs after getMapAsync completes.
     */
    private GoogleMap map;
    private LatLng latLng;
    /**
     * One mutable Location shared by every path that triggers address resolution; each path
     * overwrites its coordinates before enqueueing it, and fetchLastLocation replaces the object
     * outright.
     */
    private Location location;
    private FusedLocationProviderClient locationClient;
    private AddressResultReceiver resultReceiver;
    private String address;
    private PlaceAutocompleteFragment placeFragment;
    /**
     * Address category sent to the server: 1 home, 2 office, 3 others, set by
     * highlightAddressType; defaults to home.
     */
    private int addressType = 1;
    /**
     * Filled only from resolver results, so they stay 0.0 until the first address comes back, and
     * sendResultAndFinish would then report 0.0, 0.0.
     */
    private Double latitude = 0.0, longitude = 0.0;


    /**
     * ButterKnife-bound fields must not be private, because MapActivity_ViewBinding assigns them
     * directly.
     */
    @BindView(R.id.et_address)
    TextView et_address;

    @BindView(R.id.et_houseFlat)
    EditText et_houseFlat;

    @BindView(R.id.et_landmark)
    EditText et_landmark;


    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;

    @BindView(R.id.address_home)
    TextView address_home;

    @BindView(R.id.address_office)
    TextView address_office;

    @BindView(R.id.address_others)
    TextView address_others;


    @BindView(R.id.sumbitButton)
    Button sumbitButton;

    @BindView(R.id.change_location)
    Button change_location;

    @BindView(R.id.id_addressfield)
    LinearLayout id_addressfield;


    @BindView(R.id.iv_currentLocation)
    ImageView iv_currentLocation;

    private RetrofitDataProvider dataProvider;


    /**
     * Posts the chosen address to the server and, on success, hands the order over to PaymentPage.
     * The progress dialog is closed on success and on failure. When the reply's status does not
     * contain "true", the activity stays open and nothing else happens.
     */
    private void submitAddress() {
        BaseActivity.showDailog(MapActivity.this, getResources().getString(R.string.pleaseWait));
        String cityId = ClsGeneral.getPreferences(MapActivity.this, "city_id");
        // The stored session token is passed as the first argument, and the bearer token is built
        // from the separate "token" preference, e.g. "Bearer abc".
        String sessionToken = ClsGeneral.getPreferences(MapActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MapActivity.this, "token");
        // addressType is sent as text, e.g. office gives "2"; all three form fields are trimmed
        // before sending.
        dataProvider.addAddress(sessionToken, token, "" + addressType, et_address.getText().toString().trim(), et_houseFlat.getText().toString().trim(), et_landmark.getText().toString().trim(), cityId, new DownlodableCallback<AddAddressModel>() {
            @Override
            public void onSuccess(AddAddressModel model) {
                BaseActivity.closeDialog();
                if (model.getApiStatus().contains("true")){
                    ClsGeneral.setPreferences(MapActivity.this, "from", "normal");
                    // Forwards the order extras this activity was started with to PaymentPage,
                    // then finishes so Back does not return to the map.
                    startActivity(new Intent(MapActivity.this, PaymentPage.class)
                            .putExtra("order_id", getIntent().getStringExtra("order_id"))
                            .putExtra("mix", getIntent().getStringExtra("mix"))
                            .putExtra("order_id", getIntent().getStringExtra("order_id"))
                            .putExtra("from", "normal")
                            .putExtra("order_id", getIntent().getStringExtra("order_id"))
                            .putExtra("advance_percentage", getIntent().getStringExtra("advance_percentage"))
                            .putExtra("order_id", getIntent().getStringExtra("order_id"))
                            .putExtra("totalpayable", getIntent().getStringExtra("totalpayable"))
                            .putExtra("temple", getIntent().getStringExtra("temple"))
                            .putExtra("advancepayable", getIntent().getStringExtra("advancepayable")));
                    finish();
                }
            }

            @Override
            public void onFailure(String restException) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int errorCode) {
                // A 401-style response signs the user out first; the dialog is closed, the "id"
                // preference is cleared and SplashScreen is opened only once sign-out completes.
                AuthUI.getInstance()
                        .signOut(MapActivity.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                BaseActivity.closeDialog();
                                ClsGeneral.setPreferences(MapActivity.this, "id", "");
                                startActivity(new Intent(MapActivity.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Return path used when the screen was opened from "main": the last resolved coordinates are
     * stored as strings in preferences and also returned to the caller under "LAT"/"LON" with
     * result code 2.
     */
    private void sendResultAndFinish() {
        ClsGeneral.setPreferences(MapActivity.this, "latitute", latitude + "");
        ClsGeneral.setPreferences(MapActivity.this, "longitute", longitude + "");

        Intent i = new Intent();
        i.putExtra("LAT", latitude);
        i.putExtra("LON", longitude);
        setResult(2, i);
        finish();
    }

    /**
     * Matched in onRequestPermissionsResult to tell this activity's request apart from others.
     */
    private static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(MapActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Called after every camera movement, including the one that follows animateCamera in
     * onMapClick. The new camera centre becomes the selected point and is sent for address lookup.
     * Any exception in these steps is only logged, so the previous address stays on screen.
     */
    @Override
    public void onCameraChange(CameraPosition position) {
        latLng = position.target;
        map.clear();

        try {
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            startIntentService(location);
        } catch (Exception ex) {
            Log.e("MapActivity", ex.getMessage());
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    /**
     * The steps run in order. The layout must be set before ButterKnife.bind. The bound views must
     * exist before updateViewsForSource and setupViews touch them. setupViews also creates
     * resultReceiver, which onStart's location fetch later passes to the service.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // Placeholder only; its coordinates are overwritten before it is ever sent for resolution.
        location = new Location("");
        ButterKnife.bind(this);
        dataProvider = new RetrofitDataProvider(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        updateViewsForSource();
        setupViews();
        bindClickListeners();
    }


    /**
     * Same permission-then-fetch sequence as onStart, so the user can re-centre on demand.
     */
    @OnClick(R.id.iv_currentLocation)
    void onCurrentLocationClick() {
        if (!hasLocationPermission()) {
            requestPermissionWithRationale();
        } else {
            fetchLastLocation();
        }
    }

    /**
     * A new location fix is handled exactly like a map tap.
     */
    @Override
    public void onLocationChanged(Location location) {
        onMapClick(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    /**
     * Clears map overlays, records the tapped point in `latLng` and the shared `location`,
     * animates the camera there, and requests the address for it.
     */
    @Override
    public void onMapClick(LatLng point) {
        map.clear();
        latLng = point;
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        map.animateCamera(CameraUpdateFactory.newLatLng(point));
        startIntentService(location);
    }

    /**
     * The listeners are registered before the permission check, so tapping and panning work even
     * when location access is denied.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnCameraChangeListener(this);
        googleMap.setOnMapClickListener(this);

        // Stops here unless fine or coarse location is granted. The permission check must come
        // before setMyLocationEnabled, which requires location permission.
        if (ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
                .PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(MapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.setMyLocationEnabled(false);
        // This second check looks at coarse permission only. If only fine access is granted,
        // coarse access is still requested.
        if (!hasLocationPermission()) {
            requestPermissionWithRationale();
        } else {
            fetchLastLocation();
        }
    }

    /**
     * A place chosen in the autocomplete box goes through the same path as a tap on the map.
     */
    @Override
    public void onPlaceSelected(Place place) {
        Log.i("MapActivity", "Place: " + place.getName());
        onMapClick(place.getLatLng());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.i("MapActivity", "onRequestPermissionResult");
        // An empty result array means the permission dialog was dismissed. Only the first result
        // is read, because only one permission is ever requested.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                Log.i("MapActivity", "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchLastLocation();
            }
        }
    }

    /**
     * Runs on every return to the foreground, so the last known location is fetched again each
     * time.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!hasLocationPermission()) {
            requestPermissionWithRationale();
        } else {
            fetchLastLocation();
        }
    }

    /**
     * Maps each of the three category labels to its type code and highlights it.
     */
    @OnClick({R.id.address_home, R.id.address_office, R.id.address_others})
    public void onclick(TextView textView) {
        switch (textView.getId()) {
            case R.id.address_home:
                highlightAddressType(address_home, 1);
                break;

            case R.id.address_office:
                highlightAddressType(address_office, 2);
                break;

            case R.id.address_others:
                highlightAddressType(address_others, 3);
                break;
        }
    }


    /**
     * The ".RECEIVER" and ".LOCATION_DATA_EXTRA" keys are how AddressResolverService gets the
     * reply channel and the point to resolve. Each call queues a separate piece of work, so quick
     * taps can produce several replies.
     */
    protected void startIntentService(Location location) {
        Intent intent = new Intent(this, AddressResolverService.class);
        intent.putExtra(".RECEIVER", resultReceiver);
        intent.putExtra(".LOCATION_DATA_EXTRA", location);
        AddressResolverService.enqueueWork(this, intent);
    }

    @Override
    public void onError(Status status) {

    }

    /**
     * Built with a Handler created on the main thread in setupViews, so onReceiveResult runs on
     * the main thread and can update views.
     */
    private class AddressResultReceiver extends ResultReceiver {
        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // A failure carries no address, so the form keeps what it shows; a reply with missing
            // keys gives null strings and, for doubles, 0.0.
            if (resultCode != AddressResolverService.SUCCESS_RESULT) {
                return;
            }
            String addr = resultData.getString(".LOCATION_DATA_STREET");
            try {
                // Bundle.getDouble returns 0.0 for an absent key, so a reply without coordinates
                // resets the pair to 0.0, 0.0.
                latitude = resultData.getDouble("latitute");
                longitude = resultData.getDouble("longitute");

                placeFragment.setText(addr);

                address = addr;

                et_address.setText(resultData.getString(".LOCATION_DATA_STREET"));
                et_houseFlat.setText(resultData.getString(".LOCATION_DATA_AREA"));

            } catch (NullPointerException ex) {
                Log.e("MapActivity", ex.getMessage());
            }
        }

    }

    /**
     * Uses the required "from" extra. "main" shows only the change-location button, and "cart"
     * shows only the address form. Any other value keeps the layout's defaults, and a missing
     * extra throws here.
     */
    private void updateViewsForSource() {
        String from = getIntent().getStringExtra("from");

        if (from.equals("main")) {
            change_location.setVisibility(View.VISIBLE);
            id_addressfield.setVisibility(View.GONE);

        } else if (from.equals("cart")) {
            change_location.setVisibility(View.GONE);
            id_addressfield.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {


    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Fetches the last cached fix. It can be null when the device has no recent location, and that
     * case is only logged. The listener is scoped to this activity, so it is dropped once the
     * activity stops. On success the fix replaces the shared `location`, is sent for resolution,
     * and the camera jumps there at zoom 15.
     */
    private void fetchLastLocation() {
        locationClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful() && task.getResult() != null) {
                            location = task.getResult();
                            latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            startIntentService(location);
                            // Before the map is ready, onMapReady fetches the fix again.
                            if (map != null) {
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                            }
                        } else {
                            Log.w("MapActivity", "getLastLocation:exception", task.getException());

                        }
                    }
                });
    }

    /**
     * The map fragment comes from the support FragmentManager and the place fragment from the
     * framework one, matching their types in the layout. The place fragment's search and clear
     * buttons are hidden, leaving only its text box, which the resolver reply fills in.
     */
    private void setupViews() {
        setSupportActionBar(myToolbar);
        myToolbar.setTitle("");
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sumbitButton.setText(getResources().getString(R.string.text_place_order));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        placeFragment = (PlaceAutocompleteFragment) getFragmentManager().findFragmentById(R.id
                .place_autocomplete_fragment);
        placeFragment.setOnPlaceSelectedListener(this);
        EditText searchEditText = placeFragment.getView().findViewById(R.id.place_autocomplete_search_input);
        searchEditText.setTextSize(14);
        View btnSearch = findViewById(R.id.place_autocomplete_search_button);
        btnSearch.setVisibility(View.GONE);
        View btnClear = findViewById(R.id.place_autocomplete_clear_button);
        btnClear.setVisibility(View.GONE);
        resultReceiver = new AddressResultReceiver(new Handler());
        try {
            getIntent().getStringExtra("classname");
        } catch (Exception e) {
        }

    }

    /**
     * When Android says a rationale should be shown, this logs it; either way the permission is
     * asked for.
     */
    private void requestPermissionWithRationale() {
        final String permission = Manifest.permission.ACCESS_COARSE_LOCATION;
        if (ActivityCompat.shouldShowRequestPermissionRationale(MapActivity.this, permission)) {
            Log.i("MapActivity", "Displaying permission rationale to provide additional context.");
            requestLocationPermission();

        } else {

            Log.i("MapActivity", "Requesting permission");
            requestLocationPermission();
        }
    }

    /**
     * Submit saves the address for an order, and change_location returns the coordinates instead;
     * updateViewsForSource shows only one of them.
     */
    private void bindClickListeners() {
        sumbitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAddress();
            }
        });

        change_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendResultAndFinish();
            }
        });
    }

    /**
     * Resets all three labels to the primary colour with their black icons, then colours the
     * chosen one in the accent colour with its orange icon. For example, tapping office with type
     * 2 turns address_office orange and stores 2.
     */
    private void highlightAddressType(TextView textView, int addressType) {
        address_home.setTextColor(getResources().getColor(R.color.textColorPrimary));
        address_home.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_black, 0, 0, 0);
        address_office.setTextColor(getResources().getColor(R.color.textColorPrimary));
        address_office.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.location_black, 0, 0, 0);
        address_others.setTextColor(getResources().getColor(R.color.textColorPrimary));
        address_others.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.other_black, 0, 0, 0);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));

        if (addressType == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_orange, 0, 0, 0);
        }

        if (addressType == 2) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.location_orange, 0, 0, 0);
        }

        if (addressType == 3) {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.other_orange, 0, 0, 0);
        }

        this.addressType = addressType;
    }

    /**
     * Checks coarse permission only; that is also the permission requestLocationPermission asks
     * for.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Camera updates are handled in onCameraChange; this method does nothing.
     */
    @Override
    public void onCameraMove() {
    }

}
