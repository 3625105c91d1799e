/*
 * Shows a list of shop products and lets the user add them to or remove them from the cart from
 * that list. The "from" intent extra picks the source: "main" fetches the category saved under the
 * "city_category_id" preference, and "search" shows the parcelable "list" extra. Either way a
 * ShopSubCategoryAdapter is built over the products and a parallel quantities list. Its
 * twoParameter callback sends each row action to addToCart or removeFromCart, which redraw the
 * rows, update the cart badge or reload the list. Every request sends the "sessiontoken"
 * preference plus a bearer header. An unauthorized reply signs the user out and returns to
 * SplashScreen.
 */
package ba.pujanpujari.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.OnlyUnitDialogAdapter;
import ba.pujanpujari.adapter.ShopSubCategoryAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddToCartModel;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.SearchModel;
import ba.pujanpujari.model.ShopProductUnits;
import ba.pujanpujari.model.ShopSubCatModel;
import ba.pujanpujari.model.ShopSubListModel;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;
import ba.pujanpujari.utility.util.CircleAnimationUtil;
import ba.pujanpujari.utility.util.IItemAdapterCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Also receives the adapter's per-row image callbacks, so tapping add or remove on a row can
 * animate toward or away from the cart icon.
 */
public class ShopSubcategory extends BaseActivity implements IItemAdapterCallback {
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.pager)
    ViewPager mPager;

    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.common_recyclerview)
    RecyclerView common_recyclerview;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    /**
     * Cart badge text, filled from the cached "cart_count" preference on resume and from server
     * replies after cart calls.
     */
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.cart)
    ImageView cart;

    @BindView(R.id.tv_commingsoon)
    TextView tv_commingsoon;
    @BindView(R.id.title)
    TextView title;
    /**
     * Created in onCreate before any load method runs; each load and cart method depends on it.
     */
    private RetrofitDataProvider dataProvider;
    /**
     * Replaced by a new instance each time a list is shown, so notifyDataSetChanged calls reach
     * only the list on screen.
     */
    private ShopSubCategoryAdapter adapter;

    /**
     * One entry per shown row, in the same order as the products, each starting at 0. showdialog
     * overwrites a row's entry with the index of the unit picked in the dialog.
     */
    private ArrayList<Integer> quantities = new ArrayList<>();
    /**
     * Filled only on the search path from the intent's "list" extra; the category path passes its
     * products straight to showProducts.
     */
    private ArrayList<ShopSubListModel> items = new ArrayList<>();
    /**
     * Copy of the "from" extra ("main" or "search"), read again on later resumes and by mode 2 of
     * addToCart to choose which list to reload.
     */
    private String source;
    /**
     * Starts false, so the fly-to-cart animations play only after a cart call has succeeded. A
     * rejected call turns them off until the next success.
     */
    private boolean cartEnabled;
    /**
     * Becomes true only at the end of the first onResume, so the onResume that follows creation
     * skips the reload. Later resumes refetch the list so that it reflects cart changes made on
     * other screens.
     */
    private boolean created = false;

    /**
     * Text callbacks from the adapter need no action here; only the image callbacks drive
     * animations.
     */
    @Override
    public void onAddtextCallback(TextView textView) {

    }

    @Override
    public void onSubtractTextCallback(TextView textView) {

    }

    /**
     * Flies a copy of the tapped row image to the cart icon.
     */
    @Override
    public void onAddItemCallback(ImageView imageView) {
        if (cartEnabled) {
            animateViewToCart(imageView, 1);
        }

    }

    /**
     * Flies from the cart icon back to the tapped row image, the reverse of onAddItemCallback.
     */
    @Override
    public void onSubtractItemCallback(ImageView imageView) {
        if (cartEnabled) {
            animateCartToView(imageView, 1);
        }
    }

    /**
     * Opens the cart screen; the binding class attaches this to the cart icon.
     */
    @OnClick(R.id.cart)
    void onclick() {
        startActivity(new Intent(ShopSubcategory.this, MyCart.class));
    }

    /**
     * Opens a unit picker for the row at position, with selectedIndex marking the unit already
     * chosen. Picking a unit stores its index in quantities, redraws the whole list so the row
     * shows the new unit, and closes the dialog. For example, picking the third unit for row 4
     * sets quantities[4] to 2.
     */
    public void showdialog(final ArrayList<ShopProductUnits> list, final int position, final int selectedIndex, String productName, String productType) {
        final Dialog dialog = new Dialog(this);
        LayoutInflater inflaterList = ShopSubcategory.this.getLayoutInflater();
        View dialogView = inflaterList.inflate(R.layout.dialog_main, null);
        RecyclerView unitRecyclerView = dialogView.findViewById(R.id.shop_dialog);
        TextView dialogcategoryname = dialogView.findViewById(R.id.dialogcategoryname);
        dialogcategoryname.setText(productType);

        unitRecyclerView.setLayoutManager(new LinearLayoutManager(ShopSubcategory.this));
        OnlyUnitDialogAdapter adapterdialog = new OnlyUnitDialogAdapter(this, list, selectedIndex, R.layout.shopdialog_row,
                new OnClickListener() {
                    @Override
                    public void onClick(int mPosition) {
                        quantities.set(position, mPosition);
                        adapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }

                    @Override
                    public void twoParameter(String productid, String quantity, int position) {

                    }
                });
        unitRecyclerView.setAdapter(adapterdialog);


        dialog.setContentView(dialogView);
        dialog.show();
        // Called after show so the window spans the full screen width while its height follows the
        // list of units.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    /**
     * setContentView must come before ButterKnife.bind, and bind before setupViews, because
     * setupViews uses the bound views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopsubcat);
        ButterKnife.bind(this);
        dataProvider = new RetrofitDataProvider(this);

        // Makes Roboto Regular the default font for text styled through Calligraphy.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        setupViews();
        // Without a connection the intent is never read, so source and adapter stay null until a
        // later onResume reads it.
        if (Utilz.isInternetAvailable(ShopSubcategory.this)) {
            loadFromIntent();
            // Fetches the real cart count, which also refreshes the cached "cart_count" that
            // onResume shows next time.
            refreshCartCount();
        } else {
            Utilz.amazingMessage(ShopSubcategory.this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
        }
    }

    /**
     * Shows the cached badge at once and redraws any existing rows. On every resume after the
     * first it also reloads the list, by source.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String cartCount = ClsGeneral.getPreferences(ShopSubcategory.this, "cart_count");
        cartcount.setText(cartCount);
        try {
            // The adapter is null until a list has been shown.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            if (created) {
                // source is null while the intent is unread (the screen was opened offline); if
                // the "from" extra is missing, loadFromIntent falls into the NullPointerException
                // catch.
                if (source == null) {
                    loadFromIntent();
                } else if (source.equals("search")) {
                    loadSearchResults();
                } else {
                    loadSubcategories();
                }
            }

        } catch (NullPointerException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set after the try block, so the first resume counts as done even when redrawing throws.
        created = true;

    }

    /**
     * Fetches the products of the category saved in "city_category_id" and rebuilds the list from
     * them. On a "true" status, quantities is reset to one 0 per product before showProducts runs.
     * For example, 5 products give [0, 0, 0, 0, 0].
     */
    private void loadSubcategories() {
        Utilz.showProgress(this, getResources().getString(R.string.pleaseWait));
        String sessiontoken = ClsGeneral.getPreferences(ShopSubcategory.this, "sessiontoken");
        String auth_key = ClsGeneral.getPreferences(ShopSubcategory.this, "token");
        // The auth token goes in a bearer header, while the session token is passed as its own
        // argument.
        String bearer = "Bearer " + auth_key;
        String city_category_id = ClsGeneral.getPreferences(ShopSubcategory.this, "city_category_id");
        dataProvider.ShopSubcat(sessiontoken, bearer, city_category_id, new DownlodableCallback<ShopSubCatModel>() {
            @Override
            public void onSuccess(ShopSubCatModel successResponse) {
                if (successResponse.getApiStatus().contains("true")) {
                    quantities.clear();
                    tv_commingsoon.setVisibility(View.GONE);
                    // An empty result still calls showProducts, so the previous rows are replaced
                    // by an empty list under the coming-soon text.
                    if (successResponse.getResult().size() == 0) {
                        tv_commingsoon.setVisibility(View.VISIBLE);
                        showProducts(successResponse.getResult(), quantities, "subcat");
                        Utilz.dismissProgressDialog();
                        return;
                    }
                    for (int i = 0; i < successResponse.getResult().size(); i++) {
                        quantities.add(0);
                    }
                    showProducts(successResponse.getResult(), quantities, "subcat");
                }
                // When the API status is not "true", the old list stays in place with its
                // quantities.
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onFailure(String failureResponse) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {

                // Signs out through FirebaseUI, clears the "id" preference, then restarts at
                // SplashScreen and closes this screen.
                AuthUI.getInstance()
                        .signOut(ShopSubcategory.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                BaseActivity.closeDialog();
                                // user is now signed out
                                ClsGeneral.setPreferences(ShopSubcategory.this, "id", "");
                                startActivity(new Intent(ShopSubcategory.this, SplashScreen.class));
                                finish();
                            }
                        });

            }
        });
        BaseActivity.closeDialog();
    }

    /**
     * Asks the server for the cart quantity. On a "true" status it shows the quantity in the badge
     * and caches it under "cart_count".
     */
    private void refreshCartCount() {
        String sessiontoken = ClsGeneral.getPreferences(ShopSubcategory.this, "sessiontoken");
        String auth_key = ClsGeneral.getPreferences(ShopSubcategory.this, "token");
        String bearer = "Bearer " + auth_key;
        dataProvider.cartCount(sessiontoken, bearer, new DownlodableCallback<AddToCartModel>() {
            @Override
            public void onSuccess(AddToCartModel successResponse) {
                if (successResponse.getApiStatus().contains("true")) {
                    String count = successResponse.getCartQuantity();
                    cartcount.setText(count);
                    ClsGeneral.setPreferences(ShopSubcategory.this, "cart_count", count);
                }
            }

            @Override
            public void onFailure(String failureResponse) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopSubcategory.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // user is now signed out
                                ClsGeneral.setPreferences(ShopSubcategory.this, "id", "");
                                startActivity(new Intent(ShopSubcategory.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }


    /**
     * Sets up the product list layout, hides the filter bar, and titles the toolbar from the
     * "catname" preference. The toolbar's back arrow closes the screen.
     */
    private void setupViews() {
        common_recyclerview.setLayoutManager(new LinearLayoutManager(ShopSubcategory.this));
        common_recyclerview.setNestedScrollingEnabled(false);
        filter_layout.setVisibility(View.GONE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title.setText(ClsGeneral.getPreferences(ShopSubcategory.this, "catname"));

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopSubcategory.this.finish();
            }
        });

    }

    /**
     * Chooses the data path from the "from" extra. "main" fetches from the server if online.
     * "search" builds the list straight from the intent's "list" extra with no request. Any other
     * value leaves the list empty. quantities is cleared first, so each path starts with no rows.
     */
    private void loadFromIntent() {
        quantities.clear();
        source = getIntent().getStringExtra("from");
        if (source.equals("main")) {
            if (Utilz.isInternetAvailable(ShopSubcategory.this)) {
                loadSubcategories();
            } else {
                Utilz.amazingMessage(ShopSubcategory.this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
            }
        } else if (source.equals("search")) {
            // The search screen passes its results in as parcelables, so the first display needs
            // no network call.
            items = getIntent().getParcelableArrayListExtra("list");
            for (int i = 0; i < items.size(); i++) {
                quantities.add(0);
            }
            adapter = new ShopSubCategoryAdapter(
                    ShopSubcategory.this,
                    items,
                    quantities,
                    R.layout.common_bookin_order_details_row,
                    ShopSubcategory.this,
                    new OnClickListener() {
                        @Override
                        public void onClick(int mPosition) {
                            // Search results can come from different categories, so the tapped
                            // product's own category id is stored in the preference that
                            // loadSubcategories reads.
                            ClsGeneral.setPreferences(ShopSubcategory.this, "city_category_id", items.get(mPosition).getCity_category_id());
                            // Hands the tapped product's details, images and units to the detail
                            // screen, marked as coming from search.
                            startActivity(new Intent(ShopSubcategory.this, ShopDescription.class)
                                    .putExtra("product_id", items.get(mPosition).getProduct_id())
                                    .putExtra("city_product_id", items.get(mPosition).getCity_product_id())
                                    .putExtra("product_name", items.get(mPosition).getProduct_name())
                                    .putExtra("short_description", items.get(mPosition).getShort_description())
                                    .putExtra("description", items.get(mPosition).getDescription())
                                    .putExtra("searchkey", getIntent().getStringExtra("searchkey"))
                                    .putExtra("from", "search")
                                    .putParcelableArrayListExtra("image_list", items.get(mPosition).getProduct_images())
                                    .putParcelableArrayListExtra("unit_list", items.get(mPosition).getProduct_units())
                            );
                        }

                        @Override
                        public void twoParameter(String productid, String quantity, int mode) {
                            //mode 0 removes the item, any other value adds it to the cart
                            if (mode == 0) {
                                // The mode is not a row index: 0 removes, 2 adds and reloads the
                                // whole list, and any other value adds and updates only the
                                // badge.
                                removeFromCart(productid);
                            } else {
                                addToCart(productid, quantity, mode);
                            }

                        }
                    });
            common_recyclerview.setAdapter(adapter);


        }
    }

    /**
     * Builds a fresh adapter over models and attaches it. The click handlers read from this same
     * models list, so row positions index into it. The source parameter shadows the field and is
     * forwarded as "from" to the detail screen.
     */
    private void showProducts(final ArrayList<ShopSubListModel> models, ArrayList<Integer> quantities, String source) {
        adapter = new ShopSubCategoryAdapter(ShopSubcategory.this, models, quantities, R.layout.common_bookin_order_details_row, ShopSubcategory.this, new OnClickListener() {
            @Override
            public void onClick(int mPosition) {

                // The searchkey extra is forwarded as read from this screen's intent and may be
                // absent on the category path.
                startActivity(new Intent(ShopSubcategory.this, ShopDescription.class)
                        .putExtra("product_id", models.get(mPosition).getProduct_id())
                        .putExtra("city_product_id", models.get(mPosition).getCity_product_id())
                        .putExtra("product_name", models.get(mPosition).getProduct_name())
                        .putExtra("short_description", models.get(mPosition).getShort_description())
                        .putExtra("description", models.get(mPosition).getDescription())
                        .putExtra("from", source)
                        .putExtra("searchkey", getIntent().getStringExtra("searchkey"))
                        .putParcelableArrayListExtra("image_list", models.get(mPosition).getProduct_images())
                        .putParcelableArrayListExtra("unit_list", models.get(mPosition).getProduct_units())
                );
            }

            @Override
            public void twoParameter(String productid, String quantity, int mode) {
                //mode 0 removes the item, any other value adds it to the cart
                if (mode == 0) {
                    removeFromCart(productid);
                } else {
                    addToCart(productid, quantity, mode);
                }


            }
        });
        // Swapping in a new adapter redraws every row, so stale rows from a previous list are not
        // kept.
        common_recyclerview.setAdapter(adapter);
    }

    /**
     * Removes a product from the cart. On a "true" status it redraws the rows and takes the badge
     * count from the reply and enables the animations. Otherwise it shows the server's result text
     * and disables the animations.
     */
    private void removeFromCart(String orderItemId) {
        String sessiontoken = ClsGeneral.getPreferences(ShopSubcategory.this, "sessiontoken");
        String auth_key = ClsGeneral.getPreferences(ShopSubcategory.this, "token");
        String bearer = "Bearer " + auth_key;
        dataProvider.deleteCart(sessiontoken, bearer, orderItemId, "3", new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel successResponse) {
                if (successResponse.getApiStatus().contains("true")) {
                    cartEnabled = true;
                    adapter.notifyDataSetChanged();
                    cartcount.setText(successResponse.getCartQuantity());
                } else {
                    cartEnabled = false;
                    Utilz.amazingMessage(ShopSubcategory.this, successResponse.getResult(), PreferenceName.WARNING_MESSAGE);
                }
            }

            @Override
            public void onFailure(String failureResponse) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopSubcategory.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                BaseActivity.closeDialog();
                                // user is now signed out
                                ClsGeneral.setPreferences(ShopSubcategory.this, "id", "");
                                startActivity(new Intent(ShopSubcategory.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });

    }

    /**
     * Builds a 300 ms flight starting at the cart icon and ending at the row image. The listener
     * has no actions, so nothing runs when the flight ends.
     */
    private void animateCartToView(ImageView imageView, int x) {
        //the animation starts at the cart image and ends at imageView
        new CircleAnimationUtil().attachActivity(this).setTargetView(cart)
                .setMoveDuration(300).setDestView(imageView).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).startAnimation();
    }

    /**
     * Adds quantity of productid to the cart. Mode 2 reloads the whole list for the current source
     * and refetches the badge. Any other mode just redraws the rows and takes the badge count from
     * the reply. For example, mode 1 with quantity "2" sets the badge to the reply's cart quantity
     * without reloading.
     */
    private void addToCart(String productid, String quantity, int mode) {
        String sessiontoken = ClsGeneral.getPreferences(ShopSubcategory.this, "sessiontoken");
        String auth_key = ClsGeneral.getPreferences(ShopSubcategory.this, "token");
        String bearer = "Bearer " + auth_key;
        dataProvider.addToCardShop(sessiontoken, bearer, productid, quantity, new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel successResponse) {
                if (successResponse.getApiStatus().contains("true")) {

                    if (mode == 2) {
                        //refresh all
                        if (source.equals("search")) {
                            loadSearchResults();
                        } else {
                            loadSubcategories();
                        }

                        refreshCartCount();
                    } else {
                        //refresh cart
                        cartEnabled = true;
                        adapter.notifyDataSetChanged();
                        cartcount.setText(successResponse.getCartQuantity());
                    }
                } else {
                    // A rejected add shows the server's result text and stops the animations until
                    // a later call succeeds.
                    cartEnabled = false;
                    Utilz.amazingMessage(ShopSubcategory.this, successResponse.getResult(), PreferenceName.WARNING_MESSAGE);
                }
            }


            @Override
            public void onFailure(String failureResponse) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopSubcategory.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                BaseActivity.closeDialog();
                                // user is now signed out
                                ClsGeneral.setPreferences(ShopSubcategory.this, "id", "");
                                startActivity(new Intent(ShopSubcategory.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });

    }

    /**
     * Re-runs the search with the "city_id" preference and this screen's "searchkey" extra. On a
     * "true" status with at least one product, it shows the products with source "search" and adds
     * a 0 to quantities for each. A "true" status with no products, or any other status, leaves
     * the current list as it is.
     */
    private void loadSearchResults() {
        Utilz.showProgress(this, getResources().getString(R.string.pleaseWait));
        String sessiontoken = ClsGeneral.getPreferences(ShopSubcategory.this, "sessiontoken");
        String auth_key = ClsGeneral.getPreferences(ShopSubcategory.this, "token");
        String bearer = "Bearer " + auth_key;
        String cityId = ClsGeneral.getPreferences(ShopSubcategory.this, "city_id");
        // The search key comes from this screen's intent, so each reload repeats the search that
        // opened the screen.
        dataProvider.getSearchedProductPuja(sessiontoken, bearer, cityId, getIntent().getStringExtra("searchkey"), new DownlodableCallback<SearchModel>() {
            @Override
            public void onSuccess(SearchModel successResponse) {
                if (successResponse.getApiStatus().contains("true")) {
                    if (successResponse.getProduct().size() > 0) {
                        tv_commingsoon.setVisibility(View.GONE);
                        if (successResponse.getProduct().size() == 0) {
                            tv_commingsoon.setVisibility(View.VISIBLE);
                            return;
                        }
                        for (int i = 0; i < successResponse.getProduct().size(); i++) {
                            quantities.add(0);
                        }
                        // Passing "search" here keeps detail screens opened from reloaded rows
                        // marked as coming from search.
                        showProducts(successResponse.getProduct(), quantities, "search");
                    }
                }
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onFailure(String failureResponse) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopSubcategory.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                BaseActivity.closeDialog();
                                // user is now signed out
                                ClsGeneral.setPreferences(ShopSubcategory.this, "id", "");
                                startActivity(new Intent(ShopSubcategory.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
        BaseActivity.closeDialog();
    }


    /**
     * Builds a 300 ms flight from the tapped row image to the cart icon. The x argument is not
     * used by the animation.
     */
    private void animateViewToCart(ImageView imageView, int x) {
        //imageView is the source imageview ,
        //the animation ends at the cart image
        new CircleAnimationUtil().attachActivity(this).setTargetView(imageView)
                .setMoveDuration(300).setDestView(cart).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).startAnimation();
    }
}
