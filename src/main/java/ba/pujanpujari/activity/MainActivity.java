/*
 * Runs the home screen. It finds the user's location, turns it into an address, then loads the
 * category grid, home banners, temple, puja, shop and purohit rows and the notification and cart
 * counts from the server. Location comes from the launching intent, from the fused provider after
 * a permission check, or from the map picker. Every location then goes through startIntentService,
 * and AddressResultReceiver gets the resolved address back and starts loadCategories.
 * loadCategories records the server categories in fields, and handleCategories and the scroll
 * listener later read those fields to start the sub-category and purohit requests. Each request
 * sends the stored session token and a bearer token. An unauthorized reply from some of them signs
 * the user out.
 */
package ba.pujanpujari.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.HomeBannerAdapter;
import ba.pujanpujari.adapter.HomeCategoryShimmerAdapter;
import ba.pujanpujari.adapter.PujaSubCategoryAdapter;
import ba.pujanpujari.adapter.PurohitListAdapter;
import ba.pujanpujari.adapter.ShopSubCatHomeAdapter;
import ba.pujanpujari.adapter.TempleListAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.login.Login;
import ba.pujanpujari.model.AddToCartModel;
import ba.pujanpujari.model.BannerResult;
import ba.pujanpujari.model.CategoryListModel;
import ba.pujanpujari.model.CategoryModel;
import ba.pujanpujari.model.HomeBannerModel;
import ba.pujanpujari.model.PuroHitAvailability;
import ba.pujanpujari.model.PurohitBookingListModel;
import ba.pujanpujari.model.PurohitListModel;
import ba.pujanpujari.model.ShopSubCatModel;
import ba.pujanpujari.model.ShopSubListModel;
import ba.pujanpujari.model.SubCatLanguageModel;
import ba.pujanpujari.model.SubCatListModel;
import ba.pujanpujari.model.SubCatModel;
import ba.pujanpujari.model.TempleListModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.services.AddressResolverService;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;
import ba.pujanpujari.utility.viewholders.DemoConfiguration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The drawer, the location text and every home section live in this activity. Each network
 * callback writes straight into the bound views and into the list fields declared below.
 */
public class MainActivity extends BaseActivity {
    /**
     * Passed unchanged to the temple, purohit and puja adapters as their first argument. Nothing
     * in this class ever changes it from true.
     */
    private boolean dynamicEnabled = true;
    /**
     * Carries the resolved address back from AddressResolverService. It is created in
     * initLocationAndViews before startIntentService can run, and startIntentService puts it into
     * every request.
     */
    private AddressResultReceiver addressReceiver;
    /**
     * The current location shared by the whole screen. It starts as the intent's "locationData"
     * extra when there is one. Otherwise it is an empty Location that fetchLastLocation replaces
     * and onActivityResult changes in place.
     */
    private Location location;
    private RetrofitDataProvider dataProvider;
    private HomeCategoryShimmerAdapter categoryShimmerAdapter;
    private HomeBannerAdapter bannerAdapter;
    private ShopSubCatHomeAdapter shopAdapter;
    TouchDetectableScrollView nestedScrollView;
    private FusedLocationProviderClient locationClient;
    /**
     * The cards shown in the category grid. It holds a fixed "Temple Services" entry followed by
     * the server's categories, so the grid's click index always counts that extra first entry.
     */
    private ArrayList<CategoryListModel> categoryList = new ArrayList<>();
    private ArrayList<BannerResult> bannerList = new ArrayList<>();
    /**
     * Both ids stay empty until handleCategories finds a shop or puja category. onLayoutClick
     * stores whichever value is here, so a "View all" tap made before categories load stores an
     * empty id.
     */
    private String shopCategoryId = "", pujaCategoryId = "";
    /**
     * Holds the server's category list without the temple entry. loadCategories replaces it, and
     * the scroll listener reads it to decide whether purohits should load.
     */
    ArrayList<CategoryListModel> categories;
    /**
     * The puja list from the last puja sub-category response. The puja row's click handler indexes
     * into it, so it must stay in step with the adapter showing the same list.
     */
    private ArrayList<SubCatListModel> pujaList = new ArrayList<>();
    /**
     * The pages handed to the banner ViewPager. It only ever has items added to it, and
     * setupBanners fills it from bannerList.
     */
    private ArrayList<BannerResult> homeBanners = new ArrayList<>();
    @BindView(R.id.rv_temple)
    RecyclerView rv_temple;

    @BindView(R.id.common_recyclerview)
    RecyclerView common_recyclerview;

    @BindView(R.id.pager_zoom)
    ViewPager mViewPager;

    @BindView(R.id.notificationCount)
    TextView notificationCount;
    @BindView(R.id.rv_purohit)
    RecyclerView rv_purohit;
    @BindView(R.id.rv_puja)
    RecyclerView rv_puja;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.img_purohit)
    ImageView imgPurohit;
    @BindView(R.id.img_temple)
    ImageView imgTemple;
    @BindView(R.id.img_puja)
    ImageView imgPuja;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.ll_puja)
    LinearLayout ll_puja;
    @BindView(R.id.ll_purohit)
    LinearLayout ll_purohit;
    @BindView(R.id.ll_temple_view_all)
    LinearLayout ll_temple_view_all;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.complete_address)
    TextView complete_address;
    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    @BindView(R.id.loading_indicator)
    ProgressBar loadingIndicator;

    @BindView(R.id.locationName)
    TextView locationName;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.leftmenyLayout)
    LinearLayout leftmenyLayout;
    @BindView(R.id.sliding_layout)
    DrawerLayout slidingLayout;
    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.notification_icon)
    ImageView notification_icon;
    @BindView(R.id.userDesc)
    TextView userDesc;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.change_location)
    TextView change_location;
    @BindView(R.id.user_image)
    CircularImageView user_image;
    @BindView(R.id.text_aboutus)
    TextView text_aboutus;
    @BindView(R.id.text_booking)
    TextView text_booking;
    @BindView(R.id.text_cart)
    TextView text_cart;
    @BindView(R.id.text_service)
    TextView text_service;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.text_contactus)
    TextView text_contactus;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.humbler_icon)
    ImageView humbler_icon;
    @BindView(R.id.id_baseContainer)
    LinearLayout baseContainer;
    @BindView(R.id.rl_profile)
    RelativeLayout rl_profile;


    /**
     * One handler for the drawer's text items. It starts the matching screen, then always closes
     * the drawer, whichever item was tapped.
     */
    @OnClick({R.id.logout, R.id.text_contactus, R.id.text_aboutus, R.id.text_service, R.id.text_booking, R.id.text_cart})
    void drawerWidgit(TextView view) {
        switch (view.getId()) {
            case R.id.logout:
                // Logging out only blanks the stored "id" preference. The session and bearer
                // tokens stay in preferences.
                ClsGeneral.setPreferences(this, "id", "");
                startActivity(new Intent(this, Login.class));
                // finishAffinity closes this activity and those below it in the task, so Back from
                // the login screen cannot return to the home screen.
                finishAffinity();
                break;
            case R.id.text_contactus:
                startActivity(new Intent(this, AboutUs.class).putExtra("name", "contact"));
                break;
            case R.id.text_aboutus:
                startActivity(new Intent(this, AboutUs.class).putExtra("name", "about"));
                break;

            case R.id.text_booking:
                startActivity(new Intent(this, MyBookingActivity.class));

                break;
            case R.id.text_cart:
                startActivity(new Intent(this, MyCart.class));
                break;
        }
        slidingLayout.closeDrawer(Gravity.START);
    }

    @OnClick(R.id.imageCapture)
    public void imageCapture() {
        Intent intent = new Intent(this, CaptureImage.class);
        startActivity(intent);


    }

    /**
     * Wraps the base context with Calligraphy so the default font set by
     * CalligraphyConfig.initDefault in onCreate is applied to the inflated views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Only the map picker started from change_location, with request code 2, is handled. Other
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // The result code is not checked. If data is null, getDoubleExtra throws
            // NullPointerException before either coordinate is written, the catch below logs it,
            // and location keeps its old value.
            case 2: // PLACE_SEARCH_REQUEST_CODE

                // location is non-null once initLocationAndViews has run, because that method sets
                // it either from the intent or to an empty Location.
                if (location != null) {
                    try {
                        // The existing Location object is changed in place rather than replaced.
                        // Missing "LAT" or "LON" extras fall back to 0, which is then resolved as
                        // a real coordinate.
                        location.setLatitude(data.getDoubleExtra("LAT", 0));
                        location.setLongitude(data.getDoubleExtra("LON", 0));
                        startIntentService(location);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * Back closes an open drawer first, and only a second Back goes to the default behaviour.
     */
    @Override
    public void onBackPressed() {

        if (slidingLayout.isDrawerOpen(Gravity.START)) {
            slidingLayout.closeDrawers();
        } else
            super.onBackPressed();

    }


    /**
     * Startup order matters here. The views are bound, the data provider is created and the intent
     * location is read before the shimmer and location setup, and both of those come before any
     * request that writes into views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before any bound field is touched; setupShimmer and initLocationAndViews right
        // below use them.
        ButterKnife.bind(this);
        nestedScrollView = findViewById(R.id.nestedscollview);
        categories = new ArrayList<>();
        dataProvider = new RetrofitDataProvider(this);
        // Sets the default font that the Calligraphy wrapper from attachBaseContext applies.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        // A bad or missing "locationData" parcel is logged and leaves location null, which makes
        // initLocationAndViews fall back to the fused provider.
        try {
            if (getIntent().getParcelableExtra("locationData") != null)
                location = getIntent().getParcelableExtra("locationData");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The placeholder grid has to be on screen before any request can finish and swap it for
        // real cards.
        setupShimmer();
        // Also creates addressReceiver, which startIntentService needs for every later address
        // lookup.
        initLocationAndViews();
        // With no connection, only the no-internet message is shown. Nothing here retries, and the
        // polling below only re-resolves the address while the location name is still blank.
        if (Utilz.isInternetAvailable(this)) {
            // Only a location from the intent loads categories straight away. Otherwise categories
            // load later, when AddressResultReceiver gets an address.
            if (location != null && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
                loadCategories(location.getLatitude(), location.getLongitude(), true);
            }
            loadHomeBanners();
            loadNotificationCount();
        } else {
            Utilz.amazingMessage(MainActivity.this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
        }

        // Starts a repeating check that runs initLocationAndViews again while no city name has
        // been shown.
        startLocationPolling();


        // Only the bottom-reached callback does anything. Purohits are fetched lazily, when the
        // user scrolls to the end of the page.
        nestedScrollView.setMyScrollChangeListener(new TouchDetectableScrollView.OnMyScrollChangeListener() {


            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            // Runs each time the bottom is reached, so each arrival at the bottom can issue
            // another purohit request.
            @Override
            public void onBottomReached() {
                // The spinner is hidden again by loadPurohits' callbacks, or by any temple or puja
                // response that arrives.
                loadingIndicator.setVisibility(View.VISIBLE);
                loadPurohitIfListed(categories);
            }
        });


    }

    /**
     * The section "View all" headers. Shop and puja store their category id and a fixed category
     * name in preferences before opening the sub-category screen, instead of passing them as
     * extras.
     */
    @OnClick({R.id.ll_temple_view_all, R.id.ll_purohit, R.id.ll_shop, R.id.ll_puja})
    void onLayoutClick(LinearLayout view) {
        switch (view.getId()) {
            case R.id.ll_temple_view_all:
                startActivity(new Intent(this, TempleListActivity.class).putExtra("from", "main"));

                break;
            case R.id.ll_purohit:
                startActivity(new Intent(this, PurohitListWithMap.class).putExtra("from", "main"));
                break;
            case R.id.ll_shop:
                // shopCategoryId and pujaCategoryId are the values handleCategories kept from the
                // last category response.
                ClsGeneral.setPreferences(this, "city_category_id", shopCategoryId);
                ClsGeneral.setPreferences(MainActivity.this, "catname", "Shop");
                startActivity(new Intent(this, ShopSubcategory.class).putExtra("from", "main"));
                break;
            case R.id.ll_puja:
                ClsGeneral.setPreferences(this, "city_category_id", pujaCategoryId);
                ClsGeneral.setPreferences(MainActivity.this, "catname", "Puja");
                startActivity(new Intent(this, PujaSubCategory.class).putExtra("from", "main"));
                break;

        }

    }

    /**
     * Request code 34 is the one requestLocationPermission uses. On a grant the last known
     * location is fetched; a denial only ends the flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i("MainActivity.class", "onRequestPermissionResult");
        switch (requestCode) {
            case 34:
                // An empty grant array means the permission dialog was dismissed without an
                // answer, as Android documents. Only a log is written.
                if (grantResults.length <= 0) {
                    Log.i("MainActivity.class", "User interaction was cancelled.");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fetchLastLocation();
                }
                break;
        }
    }

    /**
     * The cart count is reloaded on every resume, so it changes after the user returns from the
     * cart or a product screen. The drawer shows the stored picture, which CaptureImage changes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String image = ClsGeneral.getPreferences(this, "image");
        if (!image.equals("")) {
            Utilz.resDrawableToImageView(getApplicationContext(), image, user_image);
        }
        if (Utilz.isInternetAvailable(MainActivity.this)) {
            loadCartCount();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pollingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }


    /**
     * menu_icon and humbler_icon both toggle the same start drawer, opening it when closed and
     * closing it when open.
     */
    @OnClick(R.id.menu_icon)
    public void onclck() {
        if (slidingLayout.isDrawerOpen(Gravity.START)) {
            slidingLayout.closeDrawer(Gravity.START);
        } else {
            slidingLayout.openDrawer(Gravity.START);
        }

    }

    @OnClick(R.id.humbler_icon)
    public void onclick() {

        if (slidingLayout.isDrawerOpen(Gravity.START)) {
            slidingLayout.closeDrawer(Gravity.START);
        } else {
            slidingLayout.openDrawer(Gravity.START);
        }

    }

    @OnClick(R.id.rl_search)
    void searchClick() {
        startActivity(new Intent(MainActivity.this, SearchProductActivity.class));
    }


    /**
     * The resolved address comes back through addressReceiver to
     * AddressResultReceiver.onReceiveResult on the main thread, and that in turn reloads the
     * categories for the new coordinates.
     */
    protected void startIntentService(Location location) {

        Intent intent = new Intent(this, AddressResolverService.class);
        // Both keys start with a dot and must match exactly the keys the service reads.
        intent.putExtra(".RECEIVER", addressReceiver);
        intent.putExtra(".LOCATION_DATA_EXTRA", location);
        AddressResolverService.enqueueWork(this, intent);//start service
    }


    /**
     * Gets the most recent location currently available and resolves its address.
     */
    @SuppressWarnings("ConstantConditions")
    private void fetchLastLocation() {
        // Reached only after the location permission is known to be granted, and only after
        // initLocationAndViews has created locationClient. The listener is bound to this activity,
        // so Play Services removes it when the activity stops.
        locationClient.getLastLocation()
                .addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        // A device with no cached fix returns a successful task with a null
                        // result. That case is only logged, so no address is resolved and the
                        // polling keeps running.
                        if (task.isSuccessful() && task.getResult() != null) {
                            location = task.getResult();
                            startIntentService(location);
                        } else {
                            Log.w("MainActivity.class", "getLastLocation:exception", task.getException());
                        }
                    }
                });
    }

    /**
     * The badge shows how many entries the notification response lists, not a separate unread
     * count.
     */
    private void loadNotificationCount() {
        // Every request in this class sends the stored "sessiontoken" as-is and the stored "token"
        // with a "Bearer " prefix. An empty stored token gives the bare string "Bearer ".
        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");

        dataProvider.notification(sessionToken, token, new DownlodableCallback<PurohitBookingListModel>() {
            @Override
            public void onSuccess(PurohitBookingListModel dataObject) {
                closeDialog();
                // contains("true") is a case-sensitive substring test. "true" passes, but "True"
                // does not.
                if (dataObject.getApiStatus().contains("true")) {
                    try {
                        // Example: a result list of 3 entries sets the badge text to "3", while an
                        // empty list hides the badge altogether.
                        if (dataObject.getResult().size() > 0) {
                            notificationCount.setText(dataObject.getResult().size() + "");
                        } else {
                            notificationCount.setVisibility(View.GONE);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onFailure(String message) {
                closeDialog();
            }

            // An unauthorized reply signs out through FirebaseUI. Only after that finishes is the
            // stored "id" cleared and the app sent back to the splash screen, and this activity
            // then finishes.
            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(MainActivity.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        closeDialog();
                        ClsGeneral.setPreferences(MainActivity.this, "id", "");
                        startActivity(new Intent(MainActivity.this, SplashScreen.class));
                        finish();
                    }
                });


            }


        });
    }

    /**
     * Shows animated placeholder cards in a 2-column grid until loadCategories hands the real
     * category cards to the same adapter.
     */
    private void setupShimmer() {
        DemoConfiguration demoConfiguration = DemoConfiguration.getDemoConfiguration(this);
        // The decoration is optional, and a null from the configuration leaves the grid
        // undecorated.
        if (demoConfiguration.getItemDecoration() != null) {
            shimmerRecycler.addItemDecoration(demoConfiguration.getItemDecoration());
        }
        categoryShimmerAdapter = new HomeCategoryShimmerAdapter();
        shimmerRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        shimmerRecycler.setAdapter(categoryShimmerAdapter);
        shimmerRecycler.showShimmerAdapter();
    }

    /**
     * Sets up the home grids and starts the location lookup. It also fills the drawer's version
     * and user name and wires the notification icon. The polling in startLocationPolling calls it
     * again, so every step here has to be safe to repeat.
     */
    @SuppressWarnings("ConstantConditions")
    private void initLocationAndViews() {
        // Every section row uses a 2-column grid. The sections stay hidden until their own
        // responses make them visible.
        shimmerRecycler.setVisibility(View.VISIBLE);
        common_recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        rv_purohit.setLayoutManager(new GridLayoutManager(this, 2));
        rv_temple.setLayoutManager(new GridLayoutManager(this, 2));
        rv_puja.setLayoutManager(new GridLayoutManager(this, 2));
        rv_shop.setLayoutManager(new GridLayoutManager(this, 2));
        // Created on the main thread, so the Handler uses the main looper and onReceiveResult can
        // update views directly.
        addressReceiver = new AddressResultReceiver(new Handler());
        // On later calls location is already non-null; once it holds a fix (or a picked place)
        // this branch runs and the current location is sent to the resolver again, while the
        // empty placeholder at 0,0 goes to the fused provider for a fix once more.
        if (location != null && (location.getLatitude() != 0 || location.getLongitude() != 0)) {
            startIntentService(location);
        } else {
            // locationClient is only created on this path, which is the only path that leads to
            // fetchLastLocation.
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            // An empty placeholder Location lets onActivityResult write picked coordinates into it
            // even before any fix has arrived.
            location = new Location("");

            // With the permission already granted, the fix is fetched at once. Otherwise the
            // answer arrives in onRequestPermissionsResult.
            if (!hasLocationPermission()) {
                checkLocationPermission();
            } else {
                fetchLastLocation();
            }
        }


        // The drawer shows the installed versionName read from the package manager. The lookup for
        // the app's own package is not expected to fail, and a failure is only logged.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            tv_version.setText("Version : " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String name = ClsGeneral.getPreferences(MainActivity.this, "name");
        // Capitalizes only the first letter of the stored name and keeps the rest as stored, for
        // example "abc def" becomes "Abc def".
        if (!name.isEmpty()) {
            name = name.substring(0, 1).toUpperCase() + name.substring(1);
        }
        userName.setText(name);

        notification_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Notification.class));

            }
        });


    }

    /**
     * When Android says a rationale should be shown, a log line is written and the permission is
     * requested again.
     */
    private void checkLocationPermission() {
        // Only coarse location is checked, requested and tested. Fine location is never asked for.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            // The user denied the request previously without checking "Don't ask again".
            Log.i("MainActivity.class", "Displaying permission rationale to provide additional context.");
            requestLocationPermission();
        } else {
            Log.i("MainActivity.class", "Requesting permission");
            requestLocationPermission();
        }
    }

    /**
     * 34 is the request code that onRequestPermissionsResult matches.
     */
    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 34);
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Called from the scroll listener with the categories field. Purohits load only when the
     * current server categories include one named exactly "Purohit" or "purohit".
     */
    private void loadPurohitIfListed(ArrayList<CategoryListModel> categories) {

        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                // The name test is case-sensitive except for the first letter. A category named
                // "PUROHIT" would not match.
                if (categories.get(i).getCategory_name().equals("Purohit") || categories.get(i).getCategory_name().equals("purohit")) {
                    if (Utilz.isInternetAvailable(this)) {
                        // Uses the shared location, which is non-null after initLocationAndViews,
                        // and whatever coordinates it holds now.
                        loadPurohits(location.getLatitude(), location.getLongitude());
                    }

                }
            }
        }

    }

    /**
     * Loads the temple row. It runs once after each successful category response and shows the row
     * only when at least one temple is returned.
     */
    private void loadTemples() {
        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");
        dataProvider.templeList(sessionToken, token, new DownlodableCallback<TempleListModel>() {
            @Override
            public void onSuccess(TempleListModel dataObject) {

                // Hides the spinner that the scroll listener shows, whichever request finishes
                // first.
                loadingIndicator.setVisibility(View.GONE);
                if (dataObject != null) {
                    if (dataObject.getResult().size() > 0) {
                        rv_temple.setVisibility(View.VISIBLE);
                        ll_temple_view_all.setVisibility(View.VISIBLE);
                        // The temple header image is always the bundled drawable, unlike the puja,
                        // shop and purohit headers, which come from the banner list.
                        Glide.with(getApplicationContext()).load(R.drawable.temple).into(imgTemple);

                        rv_temple.setAdapter(new TempleListAdapter(dynamicEnabled, MainActivity.this, dataObject.getResult(), R.layout.templelisthome_row,
                                new OnClickListener() {
                                    @Override
                                    public void onClick(int pos) {
                                        startActivity(new Intent(MainActivity.this, TempleServicesListActivity.class).putExtra("templeid", dataObject.getResult().get(pos).getId()).putExtra("name", dataObject.getResult().get(pos).getTemple_name()));
                                    }

                                    @Override
                                    public void twoParameter(String key1, String server, int type) {

                                    }
                                }));
                    }
                }
                // Closes the progress dialog from Utilz. closeDialog from the base class is only
                // used in the failure path.
                if (getApplicationContext() != null) {
                    Utilz.dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(String message) {
                loadingIndicator.setVisibility(View.GONE);
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                loadingIndicator.setVisibility(View.GONE);
            }

        });


    }

    /**
     * Stores the server's cart count as a string under "cart_count" and updates no view here.
     * Other screens read the stored value.
     */
    private void loadCartCount() {
        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");

        dataProvider.cartCount(sessionToken, token, new DownlodableCallback<AddToCartModel>() {
            @Override
            public void onSuccess(AddToCartModel dataObject) {
                // Failures and non-"true" statuses leave the previously stored count unchanged.
                if (dataObject.getApiStatus().contains("true")) {
                    String count = dataObject.getCartQuantity();
                    ClsGeneral.setPreferences(MainActivity.this, "cart_count", count);
                }

            }

            @Override
            public void onFailure(String message) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {

            }

        });

    }

    /**
     * Runs startLocationPolling's checks; onDestroy removes them.
     */
    private final Handler pollingHandler = new Handler();

    /**
     * The first check runs 1000 ms after onCreate, then every 20000 ms until onDestroy. Each run
     * reposts itself before returning, so the checks keep going even after a city name appears; it
     * only skips the re-run while the name is non-blank.
     */
    private void startLocationPolling() {

        pollingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A blank city name means no address has come back yet, so the whole location and
                // view setup is run again.
                if (locationName.getText().toString().trim().equalsIgnoreCase(""))
                    initLocationAndViews();
                pollingHandler.postDelayed(this, 20000);
            }
        }, 1000);
    }

    /**
     * Opens the map picker with request code 2. The picked coordinates come back through
     * onActivityResult.
     */
    @OnClick(R.id.change_location)
    public void onclick(TextView view) {
        switch (view.getId()) {
            case R.id.change_location:
                Intent intent = new Intent(MainActivity.this, MapActivity.class);
                intent.putExtra("from", "main");
                startActivityForResult(intent, 2);
                break;

        }
    }

    /**
     * Loads the banners. Besides feeding the pager, the list decides the purohit, shop and puja
     * header images. Those sections read bannerList when their own responses arrive, so a section
     * answered before the banners gets no header image from them.
     */
    private void loadHomeBanners() {
        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");
        dataProvider.homeBanner(sessionToken, token, new DownlodableCallback<HomeBannerModel>() {
            @Override
            public void onSuccess(HomeBannerModel dataObject) {
                closeDialog();
                if (dataObject.getApiStatus().contains("true")) {
                    try {
                        // Replaces bannerList completely. Any exception during the banner setup is
                        // logged and leaves the pager as it was.
                        bannerList = dataObject.getResult();
                        setupBanners();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onFailure(String message) {
                closeDialog();
            }

            // An unauthorized banner reply is taken to mean the account is in use on another
            // device. The user is signed out, told so, has the stored "id" cleared and is sent to
            // the splash screen.
            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(MainActivity.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        closeDialog();
                        Toast.makeText(MainActivity.this, "You alredy logged in other device!", Toast.LENGTH_LONG).show();
                        ClsGeneral.setPreferences(MainActivity.this, "id", "");
                        startActivity(new Intent(MainActivity.this, SplashScreen.class));
                        finish();
                    }

                });

            }
        });

    }

    /**
     * Copies banners into homeBanners and hands them to the ViewPager adapter. With exactly one
     * banner it is kept only when its type is "0".
     */
    private void setupBanners() {

        // A new adapter is made on every call, but homeBanners keeps whatever it held before,
        // because nothing clears it.
        bannerAdapter = new HomeBannerAdapter();
        if (!bannerList.isEmpty()) {
            for (BannerResult banner : bannerList) {
                if (bannerList.size() > 1) {
                    homeBanners.add(banner);
                } else {
                    if (banner.getBanner_type().equals("0"))
                        homeBanners.add(banner);
                }
            }
        }
        // The activity is passed twice, once for each of the adapter's two context or listener
        // parameters.
        bannerAdapter.setData(homeBanners, this, this);
        bannerAdapter.isDynamic(true);

        // The adapter gets the pager itself as well as being set as its adapter. The page listener
        // only logs the selected position.
        bannerAdapter.setVP(mViewPager);
        mViewPager.setAdapter(bannerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                Log.e("onPageSelected", "position " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads the shop row for shopCategoryId. handleCategories sets that field immediately before
     * calling this method.
     */
    private void loadShopSubcategories() {
        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");
        // The category id is sent as a separate argument after the two tokens.
        dataProvider.ShopSubcat(sessionToken, token, shopCategoryId, new DownlodableCallback<ShopSubCatModel>() {
            @Override
            public void onSuccess(ShopSubCatModel dataObject) {
                if (dataObject.getApiStatus().contains("true")) {
                    // One 0 per product, for the shop adapter's per-product unit selection.
                    // Example: 4 products give [0, 0, 0, 4 zeros total], that is [0, 0, 0, 0].
                    ArrayList<Integer> selectedUnits = new ArrayList<>();
                    // An empty result hides the whole shop section, header included.
                    if (dataObject.getResult().size() == 0) {
                        ll_shop.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < dataObject.getResult().size(); i++) {
                            selectedUnits.add(0);

                        }
                        showShopItems(dataObject.getResult(), selectedUnits);
                        Utilz.dismissProgressDialog();

                    }
                }
            }

            @Override
            public void onFailure(String message) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {

            }

        });
        closeDialog();
    }

    /**
     * Sends the shown city name and the coordinates to the server and rebuilds the category grid.
     * showDialog is true from onCreate and false when an address has just been resolved.
     */
    private void loadCategories(Double lat, Double lng, boolean showDialog) {
        if (showDialog)
            showDailog(MainActivity.this, getResources().getString(R.string.pleaseWait));

        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");
        // The coordinates are sent as text. For example, 22.5 and 88.3 become "22.5" and "88.3".
        // The city name is whatever locationName shows at call time.
        dataProvider.getCategory(sessionToken, token, locationName.getText().toString(), "" + lat, "" + lng, new DownlodableCallback<CategoryModel>() {
            @Override
            public void onSuccess(CategoryModel dataObject) {
                try {
                    // A null response or an empty category list returns straight away, before the
                    // dialog is closed and before any section loads.
                    if (dataObject == null || dataObject.getResult().size() < 1) {
                        return;
                    }

                    closeDialog();
                    if (dataObject.getApiStatus().contains("true")) {
                        // A new list is built each time, so a repeated response replaces the grid
                        // instead of adding to it.
                        categoryList = new ArrayList<>();
                        // The temple card is added by the client, so server category i ends up at
                        // grid position i + 1.
                        categoryList.add(new CategoryListModel("Temple Services", "https://images.example/development/category/Temple1.png"));
                        if (dataObject.getResult().size() > 0) {
                            // The first category's city id is stored as the current "city_id".
                            ClsGeneral.setPreferences(MainActivity.this, "city_id", dataObject.getResult().get(0).getCity_id());
                            categoryList.addAll(dataObject.getResult());
                        }
                        // The grid swap waits 1000 ms on the shimmer view, so the placeholder is
                        // visible for at least that long after a response.
                        shimmerRecycler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                categoryShimmerAdapter.setCards(categoryList, new OnClickListener() {
                                    @Override
                                    public void onClick(int pos) {

                                    }

                                    // position is the card's position in categoryList. Example: a
                                    // server list [Puja, Shop] becomes [Temple Services, Puja,
                                    // Shop]. Tapping position 2 stores cityCategoryId as
                                    // "city_category_id" and categoryName as "catname", then
                                    // opens ShopSubcategory.
                                    @Override
                                    public void twoParameter(String cityCategoryId, String categoryName, int position) {
                                        try {
                                            // Purohit cards open the purohit map list directly.
                                            // Every other name that is not "Shop" or "Temple
                                            // Services" is treated as a puja-style category.
                                            if (!categoryList.get(position).getCategory_name().equals("Purohit") && !categoryList.get(position).getCategory_name().equals("purohit")) {
                                                if (categoryList.get(position).getCategory_name().equals("Shop")) {

                                                    ClsGeneral.setPreferences(MainActivity.this, "city_category_id", cityCategoryId);

                                                    ClsGeneral.setPreferences(MainActivity.this, "catname", categoryName);
                                                    startActivity(new Intent(MainActivity.this, ShopSubcategory.class).putExtra("from", "main"));
                                                } else if (categoryList.get(position).getCategory_name().equals("Temple Services")) {
                                                    startActivity(new Intent(MainActivity.this, TempleListActivity.class).putExtra("from", "main"));
                                                } else {
                                                    ClsGeneral.setPreferences(MainActivity.this, "city_category_id", cityCategoryId);

                                                    ClsGeneral.setPreferences(MainActivity.this, "catname", categoryName);
                                                    startActivity(new Intent(MainActivity.this, PujaSubCategory.class).putExtra("from", "main"));
                                                }
                                            } else { //Call Purohit

                                                startActivity(new Intent(MainActivity.this, PurohitListWithMap.class).putExtra("from", "main"));
                                            }
                                        } catch (Exception e) {
                                            Log.d("Exception 2", e.getMessage());
                                            e.printStackTrace();
                                        }


                                    }
                                });
                                // The placeholder animation stops only after the real cards are in
                                // the adapter.
                                shimmerRecycler.hideShimmerAdapter();
                            }
                        }, 1000);
                        // Temples are requested again with every successful category response.
                        loadTemples();
                        // The server list, without the temple entry, replaces categories, which
                        // the scroll listener reads for the purohit check.
                        categories = dataObject.getResult();

                        // Starts the puja and shop requests for the categories just received.
                        handleCategories(categories);

                    }
                } catch (Exception e) {
                    Log.d("Exception 1", e.getMessage());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String message) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {

            }

        });
    }

    /**
     * Scans the server categories for puja and shop entries. It stores their city-category ids in
     * fields and requests each section's items. Each matching entry sends its own request, so a
     * duplicate name means another request, and the last match's id stays in the field.
     */
    private void handleCategories(ArrayList<CategoryListModel> categories) {
        for (int i = 0; i < categories.size(); i++) {
            // The puja test ignores case, so "PUJA" matches here, while the shop test below
            // accepts only "Shop" or "shop".
            if (categories.get(i).getCategory_name().toLowerCase().equals("puja")) {
                pujaCategoryId = categories.get(i).getCity_category_id();
                String key = categories.get(i).getCategory_name();
                if (Utilz.isInternetAvailable(this)) {
                    loadPujaSubCategories(key, pujaCategoryId);
                }
            } else if (categories.get(i).getCategory_name().equals("Shop") || categories.get(i).getCategory_name().equals("shop")) {
                // Must be set before loadShopSubcategories runs, because that method reads the
                // field rather than taking a parameter.
                shopCategoryId = categories.get(i).getCity_category_id();
                if (Utilz.isInternetAvailable(this)) {
                    loadShopSubcategories();
                }
            }
        }
    }

    /**
     * Loads purohits near the given coordinates into the purohit row and shows the section only
     * when the list is non-empty. A tap opens PurohitDetails with that purohit's data in a Bundle.
     */
    private void loadPurohits(double lat, double lng) {

        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");
        // The coordinates are sent as strings built the same way as in loadCategories.
        dataProvider.getPurohitList(sessionToken, token, "" + lat, "" + lng, new DownlodableCallback<PurohitListModel>() {
            @Override
            public void onSuccess(PurohitListModel dataObject) {
                loadingIndicator.setVisibility(View.GONE);
                if (dataObject.getApiStatus().contains("true")) {
                    if (dataObject.getResult().size() > 0) {
                        rv_purohit.setVisibility(View.VISIBLE);
                        ll_purohit.setVisibility(View.VISIBLE);
                        // The first banner of type "1" supplies the purohit header image. With no
                        // such banner, the header keeps its layout default.
                        for (BannerResult banner : bannerList) {
                            if (banner.getBanner_type().equals("1")) {
                                Utilz.resDrawableToImageView(getApplicationContext(), banner.getBanner_image(), imgPurohit);
                                break;
                            }
                        }

                        rv_purohit.setAdapter(new PurohitListAdapter(dynamicEnabled, MainActivity.this, dataObject.getResult(), R.layout.purohitwithmaphome_row,
                                new OnClickListener() {
                                    @Override
                                    public void onClick(int pos) {
                                        // Stays null when the availability list is empty or
                                        // reading it throws, and PurohitDetails then receives a
                                        // null "avalibilty" list.
                                        ArrayList<PuroHitAvailability> avalibilty = null;
                                        try {
                                            if (dataObject.getResult().get(pos).getAvailability().size() > 0)
                                                avalibilty = dataObject.getResult().get(pos).getAvailability();

                                        } catch (Exception e) {

                                        }
                                        Intent i = new Intent(MainActivity.this, PurohitDetails.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("address", dataObject.getResult().get(pos).getAddress());
                                        bundle.putString("firstname", dataObject.getResult().get(pos).getFirst_name());
                                        bundle.putString("lastname", dataObject.getResult().get(pos).getLast_name());
                                        bundle.putString("mobilenumber", dataObject.getResult().get(pos).getMobile_number());
                                        bundle.putString("profileimage", dataObject.getResult().get(pos).getProfile_image());
                                        bundle.putString("amount", dataObject.getResult().get(pos).getService_amount());
                                        bundle.putString("about", dataObject.getResult().get(pos).getAbout());
                                        bundle.putString("userId", dataObject.getResult().get(pos).getUser_id());
                                        bundle.putInt("pos", pos);
                                        // The keys, spelling included, are the ones PurohitDetails
                                        // is given. Changing one here needs the same change where
                                        // it is read.
                                        bundle.putParcelableArrayList("avalibilty", avalibilty);
                                        bundle.putParcelableArrayList("language", dataObject.getResult().get(pos).getLanguageDetails());
                                        bundle.putParcelableArrayList("pujalist", dataObject.getResult().get(pos).getPujaDetails());
                                        i.putExtras(bundle);
                                        MainActivity.this.startActivity(i);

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
                loadingIndicator.setVisibility(View.GONE);
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                loadingIndicator.setVisibility(View.GONE);
            }

        });
    }


    /**
     * Gets the service's result and stores the street address and coordinates in preferences. It
     * shows the city and street, then reloads categories for those coordinates without the
     * progress dialog.
     */
    private class AddressResultReceiver extends ResultReceiver {

        /**
         * The Handler decides which thread onReceiveResult runs on, and the activity passes one
         * tied to the main looper.
         */
        AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // A failure carries no address, so the screen keeps what it shows.
            if (resultCode != AddressResolverService.SUCCESS_RESULT) {
                return;
            }
            String locationAddressStreet = resultData.getString(".LOCATION_DATA_STREET");
            String locationAddressCity = resultData.getString(".LOCATION_DATA_CITY");
            // The keys "latitute" and "longitute" are used as spelled. Missing keys make getDouble
            // return 0.0.
            Double latitude = resultData.getDouble("latitute");
            Double longitude = resultData.getDouble("longitute");


            // Saved for other screens as strings, for example "" + 22.5 gives "22.5".
            ClsGeneral.setPreferences(MainActivity.this, "currentaddress", locationAddressStreet);
            ClsGeneral.setPreferences(MainActivity.this, "latitute", "" + latitude);
            ClsGeneral.setPreferences(MainActivity.this, "longitute", "" + longitude);

            try {
                // A non-blank city here stops startLocationPolling from running
                // initLocationAndViews again.
                locationName.setText(locationAddressCity);
                complete_address.setText(locationAddressStreet);
                if (Utilz.isInternetAvailable(MainActivity.this)) {
                    // The coordinates come from the resolver's result, not from the location
                    // field.
                    loadCategories(latitude, longitude, false);
                } else {
                    Utilz.amazingMessage(MainActivity.this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
                }


            } catch (NullPointerException e) {
                Log.e("MainActivity.class", e.getMessage());
            }


        }

    }

    /**
     * Builds the PujaDetails intent for the puja at pos in the list given. The puja id goes under
     * both "id" and "pujaid", and the language list under both "desc" and "langList".
     */
    private void openPujaDetails(String commission, ArrayList<SubCatListModel> pujaList, int pos) {
        ArrayList<Object> unitlist = new ArrayList<>();

        // Gathers every language's units into one list. Each language contributes all of its units
        // in order.
        ArrayList<SubCatLanguageModel> lang = pujaList.get(pos).getPuja_languages();
        for (int j = 0; j < lang.size(); j++) {
            unitlist.addAll(lang.get(j).getLanguage_units());
        }
        Intent i = new Intent(MainActivity.this, PujaDetails.class);
        i.putExtra("id", pujaList.get(pos).getPuja_id());
        i.putExtra("name", pujaList.get(pos).getPuja_name());
        i.putExtra("short_desc", pujaList.get(pos).getShort_description());
        i.putExtra("description", pujaList.get(pos).getShort_description());
        i.putParcelableArrayListExtra("desc", pujaList.get(pos).getPuja_languages());
        i.putExtra("rating", pujaList.get(pos).getRating());
        i.putParcelableArrayListExtra("imagelist", pujaList.get(pos).getPuja_image());
        i.putExtra("pujaid", pujaList.get(pos).getPuja_id());
        // The category id comes from preferences, so it is whatever the last category or section
        // tap stored.
        i.putExtra("city_category_id", ClsGeneral.getPreferences(MainActivity.this, "city_category_id"));
        // commission is the response's additional purohit amount, captured when the puja row was
        // built.
        i.putExtra("additionalprice", commission);
        i.putParcelableArrayListExtra("langList", pujaList.get(pos).getPuja_languages());
        startActivity(i);
    }

    /**
     * Fills the shop row. selectedunit must hold one entry per product, in the same order, because
     * the adapter gets both lists.
     */
    private void showShopItems(ArrayList<ShopSubListModel> products, ArrayList<Integer> selectedunit) {

        if (products.size() > 0) {
            rv_shop.setVisibility(View.VISIBLE);
            ll_shop.setVisibility(View.VISIBLE);
            // The first banner of type "2" supplies the shop header image.
            for (BannerResult banner : bannerList) {
                if (banner.getBanner_type().equals("2")) {
                    Utilz.resDrawableToImageView(getApplicationContext(), banner.getBanner_image(), imgShop);
                    break;
                }
            }

            // A tap passes the product's ids, texts, images and units to ShopDescription with
            // "from" set to "subcat". "searchkey" is copied from this activity's own launch
            // intent, so it is null when that extra was never set.
            shopAdapter = new ShopSubCatHomeAdapter(MainActivity.this, products, selectedunit, R.layout.shop_row_home, new OnClickListener() {
                @Override
                public void onClick(int pos) {
                    startActivity(new Intent(MainActivity.this, ShopDescription.class)
                            .putExtra("product_id", products.get(pos).getProduct_id())
                            .putExtra("city_product_id", products.get(pos).getCity_product_id())
                            .putExtra("product_name", products.get(pos).getProduct_name())
                            .putExtra("short_description", products.get(pos).getShort_description())
                            .putExtra("description", products.get(pos).getDescription())
                            .putExtra("from", "subcat")
                            .putExtra("searchkey", getIntent().getStringExtra("searchkey"))
                            .putParcelableArrayListExtra("image_list", products.get(pos).getProduct_images())
                            .putParcelableArrayListExtra("unit_list", products.get(pos).getProduct_units()));
                }

                @Override
                public void twoParameter(String key1, String server, int type) {

                }
            });
            rv_shop.setAdapter(shopAdapter);
        }


    }

    /**
     * synchronized holds this activity's lock only while the request is issued, not while it is
     * answered. The key must be "Puja" or "puja" for the response to be shown.
     */
    private synchronized void loadPujaSubCategories(String key, String categoryid) {
        String sessionToken = ClsGeneral.getPreferences(MainActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(MainActivity.this, "token");
        dataProvider.pujaSubCategory(sessionToken, token, categoryid, new DownlodableCallback<SubCatModel>() {
            @Override
            public void onSuccess(SubCatModel dataObject) {

                if (dataObject.getApiStatus().contains("true")) {
                    if ((key.equals("Puja") || key.equals("puja"))) {
                        loadingIndicator.setVisibility(View.GONE);
                        if (dataObject.getResult().size() > 0) {

                            rv_puja.setVisibility(View.VISIBLE);

                            // The first banner of type "3" supplies the puja header image.
                            for (BannerResult banner : bannerList) {
                                if (banner.getBanner_type().equals("3")) {
                                    Utilz.resDrawableToImageView(getApplicationContext(), banner.getBanner_image(), imgPuja);
                                    break;
                                }
                            }

                            ll_puja.setVisibility(View.VISIBLE);

                            // Kept in a field so the row's click handler reads the same list the
                            // adapter shows.
                            pujaList = dataObject.getResult();

                            // Captured once per response and passed to PujaDetails as
                            // "additionalprice" on every tap in this row.
                            final String commission = dataObject.getAdditional_purohit_amount();
                            rv_puja.setAdapter(new PujaSubCategoryAdapter(dynamicEnabled, MainActivity.this, dataObject.getResult(), R.layout.subcatlist_row,
                                    new OnClickListener() {
                                        @Override
                                        public void onClick(int pos) {
                                            // pos is the adapter position, which matches the index
                                            // in pujaList because both come from the same
                                            // response.
                                            openPujaDetails(commission, pujaList, pos);

                                        }

                                        @Override
                                        public void twoParameter(String key1, String server, int type) {

                                        }
                                    }));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                loadingIndicator.setVisibility(View.GONE);
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                loadingIndicator.setVisibility(View.GONE);
            }

        });
    }

}
