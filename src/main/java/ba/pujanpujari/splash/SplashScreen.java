/*
 * Decides where the app goes after a one-second pause on launch. With no stored user id it opens
 * Login. Otherwise it checks the device location settings, gets the coarse location permission and
 * the last known location, and opens MainActivity with that location. A phone sign-in result that
 * reaches onActivityResult goes to the backend through loginWithMobile; the reply either opens
 * SignUp for a new user or saves the user's details and joins the same location path. Both the
 * settings dialog and sign-in return through onActivityResult and are told apart by request codes
 * 1000 and RC_SIGN_IN.
 */
package ba.pujanpujari.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.activity.SignUp;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.login.Login;
import ba.pujanpujari.model.UserDetailsModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import com.crashlytics.android.Crashlytics;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crash.FirebaseCrash;

import io.fabric.sdk.android.Fabric;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashScreen extends BaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Set in initLocation and overwritten with the fetched result, when there is one, before it
     * is sent to MainActivity.
     */
    private Location mLocation;
    /**
     * Created in onCreate and used only by loginWithMobile, so it must exist before any sign-in
     * result is handled.
     */
    private RetrofitDataProvider dataProvider;
    /**
     * Created in initLocation, which must run before fetchLastLocation dereferences it.
     */
    private FusedLocationProviderClient mFusedLocationClient;


    /**
     * Request code that onActivityResult matches to handle a sign-in result from AuthUI.
     */
    public static final int RC_SIGN_IN = 111;



    /**
     * Routes from a background thread so the splash layout stays visible for about one second
     * before any navigation.
     */
    private void waitAndRoute() {
        Thread mThread = new Thread() {

            @Override
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Routing sits in finally, so it still happens if the sleep is interrupted. A
                    // stored USER_ID of "" means no logged-in user, so Login opens and the splash
                    // closes; any other value goes on to the location checks.
                    if (ClsGeneral.getPreferences(SplashScreen.this, PreferenceName.USER_ID).equals("")) {
                        startActivity(new Intent(SplashScreen.this, Login.class));
                        finish();
                    } else {
                        checkLocationSettings();
                    }


                }
            }
        };

        mThread.start();
    }

    private void initLocation() {

        // The client and a fresh Location are set up before the permission branch, so mLocation is
        // never null even if the fetch never succeeds.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocation = new Location("");

        // Only coarse location is checked; when it is already granted the last location is fetched
        // at once.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            fetchLastLocation();
        }
    }

    private void requestLocationPermission() {
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(SplashScreen.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This would happen if the user denied the request previously, but didn't check
        // the "Don't ask again" checkbox; the user is asked again.
        if (shouldProvideRationale) {
            Log.i("SplashScreen.class", "Displaying permission rationale to provide additional context.");
            requestPermission();
        } else {
            Log.i("SplashScreen.class", "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            requestPermission();
        }
    }


    private void requestPermission() {
        // Requests coarse location with request code 34.
        ActivityCompat.requestPermissions(SplashScreen.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,}, 34);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the default font set in onCreate apply to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1000 is the request code passed to startResolutionForResult in
        // checkLocationSettings. Accepting the settings dialog restarts the location path at
        // initLocation, while cancelling it closes every activity in the task.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                initLocation();
            }
            if (resultCode == RESULT_CANCELED) {
                finishAffinity();
            }
        } else if (requestCode == RC_SIGN_IN) {

            // Read before the result code is checked, because a null response is how a user cancel
            // is told apart from an error below.
            IdpResponse response = IdpResponse.fromResultIntent(data);


            if (resultCode == RESULT_OK) {
                // Successfully signed in
                String userPhoneNumber = response.getPhoneNumber();

                // The phone number from the sign-in response is passed through Utilz.getNumber
                // before it is sent to the backend.
                loginWithMobile(Utilz.getNumber(userPhoneNumber));

            } else {

                if (response == null) {
                    Log.e("Login", "Login canceled by User");

                } else {

                    // No network
                    if (response.getErrorCode() == 10) {
                        Utilz.amazingMessage(SplashScreen.this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
                    }

                    // Unknown error
                    if (response.getErrorCode() == 20) {
                        Log.e("Login", "Unknown Error");
                    }
                }
            }
            Log.e("Login", "Unknown sign in response");
        }
    }


    /**
     * Required by the connection callbacks interface; the settings check does not wait for this
     * callback.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        // Shows a long toast through showToast.
        showToast("Failed");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.splash);
        // Relaxing the thread policy to permitAll stops StrictMode from flagging disk or network
        // work on the main thread. It applies only on devices above API level 9.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Sets Roboto Regular as the app-wide default font, read through the fontPath attribute;
        // attachBaseContext applies it to this activity.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        ImageView imageView = findViewById(R.id.image);


        dataProvider = new RetrofitDataProvider(this);


         // Starts the one-second timer last, after Crashlytics, the font config and dataProvider
         // are ready.
         waitAndRoute();



    }

    /**
     * Gets the most recent location
     */
    private void fetchLastLocation() {
        // The listener is tied to this activity, so the Tasks API drops it if the activity stops
        // before the result arrives.
        mFusedLocationClient.getLastLocation().addOnCompleteListener(this, new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // MainActivity gets the last location when there is one. Otherwise a warning is
                // logged and it opens with the empty mLocation, and looks for a fix itself.
                if (task.isSuccessful() && task.getResult() != null) {


                    mLocation = task.getResult();

                    openMainActivity(mLocation);


                } else {
                    Log.w("SplashScreen.class", "getLastLocation:exception", task.getException());
                    openMainActivity(mLocation);
                }
            }
        });
    }


    private void checkLocationSettings() {
        // This client is local to the method and exists only so the settings check below has a
        // client to run against.
        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();

        // High accuracy with a 30 s interval and a 5 s fastest interval is the request whose
        // settings are checked; no location updates are requested with it.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        locationRequest.setInterval(30 * 1000);

        locationRequest.setFastestInterval(5 * 1000);

        LocationSettingsRequest.Builder builder =

                new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        // Asks for the settings dialog to be shown whenever a change is needed.
        builder.setAlwaysShow(true);


        PendingResult<LocationSettingsResult> result =

                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override

            public void onResult(LocationSettingsResult result) {

                final Status status = result.getStatus();

                final LocationSettingsStates state = result.getLocationSettingsStates();

                // Three outcomes: all settings met, which starts initLocation; fixable, which
                // shows a dialog whose answer returns to onActivityResult with code 1000; or not
                // changeable, which shows a toast and goes no further. Other status codes do
                // nothing.
                switch (status.getStatusCode()) {

                    case LocationSettingsStatusCodes.SUCCESS:

                        initLocation();
                        // All location settings are satisfied. The client can initialize location requests here.

                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(),and check the result in onActivityResult().


                            status.startResolutionForResult(SplashScreen.this, 1000);

                        } catch (IntentSender.SendIntentException e) {

                            // Ignore the error.

                        }

                        break;

                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                        showToast("Setting change not allowed");

                        break;

                }

            }
        });
    }


    /**
     * Shows a progress dialog, then logs in with the mobile number and the fixed "customer" role.
     * Every callback path closes the dialog before navigating.
     */
    private void loginWithMobile(final String mobile) {
        showDailog(SplashScreen.this, getResources().getString(R.string.pleaseWait));
        dataProvider.login(mobile, PreferenceName.USERROLE, new DownlodableCallback<UserDetailsModel>() {
            @Override
            public void onSuccess(UserDetailsModel model) {
                closeDialog();
                // The status string must contain "true", and newUser must equal "true" exactly. If
                // apiStatus has no "true", the dialog closes and nothing else happens.
                if (model.getApiStatus().contains("true")) {
                    if (model.getNewUser().equals("true")) {
                        // For a new user only the mobile is saved, since SignUp has no token or
                        // user id to store yet.
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_MOBILE, mobile);
                        startActivity(new Intent(SplashScreen.this, SignUp.class));
                        finish();
                    } else {
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_MOBILE, mobile);
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_TOKEN, model.getToken());
                        // Saving a non-empty USER_ID is what makes waitAndRoute skip Login on the
                        // next launch.
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_ID, model.getUser().getId());
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_EMAIL, model.getUser().getEmail());
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_NAME, model.getUser().getUser_name());
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_ADDRESS, model.getUser().getAddress());
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_IMAGE, model.getUser().getProfile_image());
                        ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_SESSION_TOKEN, model.getUser().getSession_token());
                        // A returning user continues to MainActivity through the same
                        // location-settings path used at launch.
                        checkLocationSettings();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onUnauthorized(int responseCode) {
                // After sign-out, USER_ID is cleared and a new SplashScreen opens; because USER_ID
                // is now empty, its waitAndRoute sends the user to Login.
                AuthUI.getInstance()
                        .signOut(SplashScreen.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            public void onComplete(@NonNull Task<Void> task) {

                                closeDialog();
                                ClsGeneral.setPreferences(SplashScreen.this, PreferenceName.USER_ID, "");

                                startActivity(new Intent(SplashScreen.this, SplashScreen.class));
                                finish();
                            }
                        });


            }
        });


    }

    /**
     * Request code 34 is the one requestPermission uses. On a grant the last known location is
     * fetched and the launch goes on to MainActivity; a denial ends the launch here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("SplashScreen.class", "onRequestPermissionResult");
        switch (requestCode) {
            case 34:
                if (grantResults.length <= 0) {
                    Log.i("SplashScreen.class", "User interaction was cancelled.");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLastLocation();
                }
                break;
        }
    }

    private boolean hasLocationPermission() {
        int locationPermissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        return locationPermissionState == PackageManager.PERMISSION_GRANTED;
    }


    private void openMainActivity(Location mlocation) {

        // Location is Parcelable, so it travels in the "locationData" extra. finish keeps Back
        // from returning to the splash.
        startActivity(new Intent(SplashScreen.this, MainActivity.class).putExtra("locationData", mlocation));
        finish();
    }

    private void showToast(String message) {
        try {
            // The application context lets the toast be built even after this activity has
            // finished; any failure is only logged to FirebaseCrash.
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            FirebaseCrash.log("Window has been closed");
        }
    }


}
