/*
 * Shows one shop product from the intent extras (name, images, unit variants) and changes the
 * chosen unit's cart quantity through server calls. onCreate binds the views, then initToolbar
 * loads imageList and unitList, which populateDetails, setupViewPager and showRating all read, so
 * that order must hold. The plus, minus and add buttons call addToCart or removeFromCart. A
 * successful add reloads the product to get orderItemId, which later removals need, and
 * refreshCartCount writes the server's count to the badge and to the "cart_count" preference that
 * onResume reads. Any unauthorized response signs the user out and returns to SplashScreen.
 */
package ba.pujanpujari.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.CustomPagerAdapter;
import ba.pujanpujari.adapter.DotsAdapter;
import ba.pujanpujari.adapter.OnlyUnitDialogAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddToCartModel;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.SearchModel;
import ba.pujanpujari.model.ShopProductUnits;
import ba.pujanpujari.model.ShopSubCatModel;
import ba.pujanpujari.model.ShopSubListModel;
import ba.pujanpujari.model.ShopSubcatImageListModel;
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

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * The screen's mutable state is selectedUnit (which unit the buttons act on), currentPosition (the
 * shown image page) and orderItemId (the cart row used for removal); the views below are bound by
 * ButterKnife in onCreate.
 */
public class ShopDescription extends BaseActivity {

    @BindView(R.id.pager_zoom)
    ViewPager mViewPager;
    private CustomPagerAdapter pagerAdapter;
    @BindView(R.id.image_first)
    ImageView image_first;
    @BindView(R.id.image_third)
    ImageView image_third;
    @BindView(R.id.image_second)
    ImageView image_second;
    @BindView(R.id.image_fourth)
    ImageView image_fourth;
    @BindView(R.id.image_fifth)
    ImageView image_fifth;
    @BindView(R.id.plusButton)
    ImageView plusButton;
    @BindView(R.id.productCount)
    TextView productCount;
    @BindView(R.id.minusButton)
    ImageView minusButton;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_rating)
    RelativeLayout rl_rating;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.tv_varient)
    TextView tv_varient;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.tv_startprice)
    TextView tv_startprice;
    @BindView(R.id.tv_productName)
    TextView tv_productName;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.text_booknow)
    TextView text_booknow;
    @BindView(R.id.tv_outofstock)
    TextView tv_outofstock;
    /**
     * Built in onCreate with this activity and shared by every request method below.
     */
    RetrofitDataProvider dataProvider;

    /**
     * Read only in onCreate to choose the rating source, so the stars always reflect the first
     * unit even after another unit is picked in the dialog.
     */
    int unitIndex = 0;
    @BindView(R.id.dots)
    RecyclerView dots;
    private DotsAdapter dotsAdapter;
    /**
     * Starts at 0, matching the pager's first page; compared with the new position so the dots are
     * only redrawn when the page actually changes.
     */
    private int currentPosition;
    private ArrayList<ShopSubcatImageListModel>imageList;
    /**
     * One entry per sellable variant. populateDetails and onCreate index element 0, so the caller
     * must pass a non-empty list.
     */
    private ArrayList<ShopProductUnits> unitList;
    /**
     * Index into unitList used by the plus, minus and add-to-cart clicks and by refreshCartCount;
     * only the unit dialog changes it.
     */
    private int selectedUnit=0;
    /**
     * The shown unit's cart row: taken from the unit when it is shown, and from the reload that
     * follows a successful addToCart; minusClick passes it to removeFromCart when the count
     * reaches zero.
     */
    private String orderItemId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_description);
        // Must run before any bound view is touched, because every @BindView field is null until
        // then.
        ButterKnife.bind(this);
        dataProvider = new RetrofitDataProvider(this);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        // Runs first because it fills imageList and unitList from the intent; populateDetails,
        // setupViewPager and showRating would otherwise see null lists.
        initToolbar();
        populateDetails();
        setupViewPager();
        showRating(unitList.get(unitIndex).getRating());
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the count each time the screen returns, so the badge shows changes made
        // elsewhere, such as removals on the cart screen.
        String cartCount = ClsGeneral.getPreferences(ShopDescription.this, "cart_count");
        cartcount.setText(cartCount);
    }

    @OnClick(R.id.tv_varient)
    public void onclick(){
        // With a single unit there is nothing to choose, so a tap does nothing; populateDetails
        // only draws the dropdown arrow under the same size check.
        if (unitList.size() > 1){
            openDialog();
        }

    }

    /**
     * Lists every unit in a dialog. A pick copies that unit's name, price and HTML description
     * into the views, stores it as selectedUnit, and shows the quantity stepper or the add button
     * based on that unit's stored cart quantity.
     */
    public void openDialog() {
        final Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_main, null);
        RecyclerView rv_dialog_main = view.findViewById(R.id.shop_dialog);

        rv_dialog_main.setLayoutManager(new LinearLayoutManager(this));
        rv_dialog_main.setAdapter(new OnlyUnitDialogAdapter(getApplicationContext(), unitList, selectedUnit, R.layout.shopdialog_row, new OnClickListener() {
            @Override
            public void onClick(int position) {
                tv_varient.setText(unitList.get(position).getUnit_name());
                tv_startprice.setText(unitList.get(position).getTotal_price());
                tv_description.setText(Html.fromHtml(unitList.get(position).getDescription()));
                selectedUnit = position;
                orderItemId = unitList.get(position).getOrder_item_id();
                try {
                    // cart_quantity is a string. A non-numeric value throws here, is caught below,
                    // and leaves the buttons as they were for the previous unit; selectedUnit has
                    // already changed.
                    if (Integer.parseInt(unitList.get(position).getCart_quantity()) > 0) {
                        text_booknow.setVisibility(View.GONE);
                        minusButton.setVisibility(View.VISIBLE);
                        productCount.setVisibility(View.VISIBLE);
                        plusButton.setVisibility(View.VISIBLE);
                        productCount.setText(unitList.get(position).getCart_quantity());
                    } else {
                        text_booknow.setVisibility(View.VISIBLE);
                        minusButton.setVisibility(View.GONE);
                        productCount.setVisibility(View.GONE);
                        plusButton.setVisibility(View.GONE);
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Reached whether or not the quantity parsed, so the dialog always closes after a
                // pick.
                dialog.dismiss();

            }

            // Not used by this screen; only single-position clicks matter here.
            @Override
            public void twoParameter(String orderitemid, String cartquantity, int pos) {

            }
        }));
        dialog.setContentView(view);
        dialog.show();
        // Sizes the window to the screen width and the content height once the dialog is on
        // screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Sends the new absolute quantity, not a delta: the displayed count plus one. For example, 5
     * available with 3 shown sends "4"; with 5 shown the no-stock message is shown and no request
     * is made.
     */
    @OnClick(R.id.plusButton)
    void plusClick() {

        int availablequantity = Integer.parseInt(unitList.get(selectedUnit).getAvailable_quantity());
        int currentQuantity = Integer.parseInt(productCount.getText().toString());
        if (availablequantity > currentQuantity)
            addToCart(unitList.get(selectedUnit).getProduct_unit_id(), (currentQuantity + 1) + "");
        else
            Utilz.amazingMessage(this, getResources().getString(R.string.noproductsavailable), PreferenceName.WARNING_MESSAGE);
    }

    /**
     * Acts only if the selected unit's stored cart quantity is positive. With 2 shown it sends "1"
     * through addToCart; with 1 shown the result is 0, so it removes the row instead.
     */
    @OnClick(R.id.minusButton)
    void minusClick() {
        if (Integer.parseInt(unitList.get(selectedUnit).getCart_quantity()) > 0) {
            int quantity = Integer.parseInt(productCount.getText().toString()) - 1;
            // Dropping to zero removes the item instead of updating its quantity
            if (quantity == 0)
                removeFromCart(orderItemId);
            else
                addToCart(unitList.get(selectedUnit).getProduct_unit_id(), quantity + "");
        }
    }

    /**
     * Moves the pager to the given page and redraws the dots only when the page differs from
     * currentPosition. This mirrors onPageSelected, so both paths keep the dots and the pager in
     * step.
     */
    public void sendpos(int position) {
        if (currentPosition != position) {
            dotsAdapter.setSelected(position);
            dotsAdapter.notifyDataSetChanged();
        }
        currentPosition = position;
        mViewPager.setCurrentItem(position);
    }

    /**
     * Finishes this screen after opening the cart, so going back from the cart does not return
     * here.
     */
    @OnClick(R.id.cart)
    public void cartclick() {
        startActivity(new Intent(ShopDescription.this, MyCart.class));
        finish();
    }

    /**
     * Adds from the stored cart quantity rather than the displayed count. For example, 10
     * available and 0 in the cart sends "1". If the cart already holds everything available,
     * nothing happens and no message is shown, unlike plusClick.
     */
    @OnClick(R.id.text_booknow)
    void textBookNowClick() {
        int availablequantity = Integer.parseInt(unitList.get(selectedUnit).getAvailable_quantity());
        int cartQuantity = Integer.parseInt(unitList.get(selectedUnit).getCart_quantity());
        if (availablequantity > cartQuantity)
            addToCart(unitList.get(selectedUnit).getProduct_unit_id(), (cartQuantity + 1) + "");
    }

    /**
     * Shows a wait dialog and asks the server for the total cart count. On success it updates the
     * badge and the "cart_count" preference, and copies the displayed count into the selected
     * unit's cart_quantity.
     */
    private void refreshCartCount() {
        showDailog(this, getResources().getString(R.string.please_wait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        // Every request in this class sends the session token first and the stored token as a
        // Bearer authorization value second.
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.cartCount(sessionToken, token, new DownlodableCallback<AddToCartModel>() {
            @Override
            public void onSuccess(AddToCartModel result) {
                closeDialog();
                // The status is a string, so success is any value containing "true".
                if (result.getApiStatus().contains("true")) {
                    String count = result.getCartQuantity();
                    cartcount.setText(count);
                    ShopProductUnits shopProductUnits = unitList.get(selectedUnit);
                    // Keeps unitList in step with the screen. minusClick, textBookNowClick and the
                    // unit dialog read cart_quantity, so skipping this would leave them with the
                    // quantity from before the add.
                    shopProductUnits.setCart_quantity(productCount.getText().toString());
                    ClsGeneral.setPreferences(ShopDescription.this, "cart_count", count);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure only the wait dialog closes; the badge and the stored quantity keep
                // their old values.
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                // An unauthorized response signs the user out. Only after sign-out completes does
                // it clear the stored "id" and restart from SplashScreen, closing this screen.
                AuthUI.getInstance()
                        .signOut(ShopDescription.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                ClsGeneral.setPreferences(ShopDescription.this, "id", "");
                                startActivity(new Intent(ShopDescription.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });

    }

    /**
     * Hides the filter row, sets the toolbar as the action bar with the product name, and makes
     * its navigation icon close the screen. It also loads both lists from the intent.
     */
    private void initToolbar() {
        filter_layout.setVisibility(View.GONE);

        setSupportActionBar(myToolbar);
        title.setText(getIntent().getStringExtra("product_name"));
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imageList = new ArrayList<>();
        // The caller must supply "image_list" and "unit_list"; setupViewPager and populateDetails
        // call size() and get(0) on them directly.
        imageList = getIntent().getParcelableArrayListExtra("image_list");
        unitList = getIntent().getParcelableArrayListExtra("unit_list");

    }

    /**
     * Connects the image pager to its adapter, adds a dots indicator when there is more than one
     * image, and keeps the highlighted dot in step with swipes.
     */
    private void setupViewPager() {

        pagerAdapter = new CustomPagerAdapter();
        pagerAdapter.setData(imageList,this,this);
        pagerAdapter.isDynamic(true);
        pagerAdapter.setVP(mViewPager);


        mViewPager.setAdapter(pagerAdapter);
        // With one image or none there are no dots, and dotsAdapter stays null.
        if (imageList.size() > 1){
            dots.setHasFixedSize(true);
            dots.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
            dotsAdapter = new DotsAdapter(this,imageList,this);
            dots.setAdapter(dotsAdapter);
        }




        // Swipes reach onPageSelected, which updates the dot highlight the same way sendpos does
        // for direct jumps.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "position " + position);
                if (currentPosition != position) {
                    dotsAdapter.setSelected(position);
                    dotsAdapter.notifyDataSetChanged();
                }
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("onScrollStateChanged", "state " + state);
            }
        });
    }
    /**
     * Fills the product views from the first unit, styles the variant label as a dropdown when
     * there are several units, and picks the stepper or the add button from that unit's cart
     * quantity.
     */
    private void populateDetails(){
        tv_productName.setText(getIntent().getStringExtra("product_name"));
        tv_startprice.setText(unitList.get(0).getTotal_price());
        tv_description.setText(Html.fromHtml(unitList.get(0).getDescription()));
        tv_varient.setText(unitList.get(0).getUnit_name());
        orderItemId = unitList.get(0).getOrder_item_id();
        // Out of stock only when the string is exactly "0". This hides the stepper and the rating,
        // but the quantity block below can show the stepper again if the cart already holds this
        // unit.
        if (unitList.get(0).getAvailable_quantity().equals("0")){
            tv_outofstock.setVisibility(View.VISIBLE);
            minusButton.setVisibility(View.GONE);
            productCount.setVisibility(View.GONE);
            plusButton.setVisibility(View.GONE);
            rl_rating.setVisibility(View.GONE);
        }
        // Several units get a rounded background, a down arrow and vertical margins of 12 pixels,
        // showing the label opens a picker. A single unit keeps only the horizontal margins of 8.
        if (unitList.size() > 1){
            tv_varient.setBackgroundResource(R.drawable.rounded_corner_shadow);
            tv_varient.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.down_arrow,0);
            tv_varient.setPadding(15, 0, 15, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_varient.getLayoutParams();
            params.setMargins(8, 12, 8, 12);
            tv_varient.setLayoutParams(params);
        }else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_varient.getLayoutParams();
            params.setMargins(8, 0, 8, 0);
            tv_varient.setLayoutParams(params);
        }

        text_booknow.setText(getResources().getString(R.string.text_addtocart));
        try {
            // Same visibility rule as the unit dialog: a positive cart quantity shows the minus,
            // count and plus controls with that count; zero shows only the add button.
            if (Integer.parseInt(unitList.get(0).getCart_quantity()) > 0) {
                text_booknow.setVisibility(View.GONE);
                minusButton.setVisibility(View.VISIBLE);
                productCount.setVisibility(View.VISIBLE);
                plusButton.setVisibility(View.VISIBLE);
                productCount.setText(unitList.get(0).getCart_quantity());
            } else {
                text_booknow.setVisibility(View.VISIBLE);
                minusButton.setVisibility(View.GONE);
                productCount.setVisibility(View.GONE);
                plusButton.setVisibility(View.GONE);
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Colors as many stars as the rating, counting from the first. For example, "3" colors the
     * first three and leaves the last two as the layout has them. Any value other than "1" to "5",
     * including "0" or "4.5", colors no stars.
     */
    private void showRating(String rate) {
        if (rate.equals("1")) {
            image_first.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (rate.equals("2")) {
            image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            image_second.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (rate.equals("3")) {
            image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            image_second.setBackgroundResource(R.mipmap.ic_rating_color);
            image_third.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (rate.equals("4")) {
            image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            image_second.setBackgroundResource(R.mipmap.ic_rating_color);
            image_third.setBackgroundResource(R.mipmap.ic_rating_color);
            image_fourth.setBackgroundResource(R.mipmap.ic_rating_color);
        } else if (rate.equals("5")) {
            image_first.setBackgroundResource(R.mipmap.ic_rating_color);
            image_second.setBackgroundResource(R.mipmap.ic_rating_color);
            image_third.setBackgroundResource(R.mipmap.ic_rating_color);
            image_fourth.setBackgroundResource(R.mipmap.ic_rating_color);
            image_fifth.setBackgroundResource(R.mipmap.ic_rating_color);
        }
    }

    /**
     * Sets the unit's cart quantity to the given absolute value. On success it shows the new count
     * in the stepper and the server's total on the badge, reloads the product to get orderItemId,
     * then refreshes the cart count. On a false status it shows the server's message.
     */
    private void addToCart(final String productId, final String quantity) {
        String preferencesSessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String preferencesToken = "Bearer " + ClsGeneral.getPreferences(this, "token");

        dataProvider.addToCardShop(preferencesSessionToken, preferencesToken, productId, quantity, new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel result) {
                if (result.getApiStatus().contains("true")){
                    cartcount.setText(result.getCartQuantity());
                    productCount.setText(quantity);
                    text_booknow.setVisibility(View.GONE);
                    minusButton.setVisibility(View.VISIBLE);
                    productCount.setVisibility(View.VISIBLE);
                    plusButton.setVisibility(View.VISIBLE);
                    // The "from" extra picks how to reload: "search" repeats the search, and any
                    // other value reloads by product id. The extra must be present, because equals
                    // is called on it.
                    if (getIntent().getStringExtra("from").equals("search")){
                        loadSearchedProduct();
                    }else
                        loadSubcatProduct();

                    // Starts while the product reload is still in flight, so the two requests may
                    // finish in either order; neither one depends on the other's result.
                    refreshCartCount();
                }else {
                    Utilz.amazingMessage(ShopDescription.this, result.getResult(), PreferenceName.WARNING_MESSAGE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopDescription.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(ShopDescription.this, "id", "");
                                startActivity(new Intent(ShopDescription.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Deletes the cart row with the given id. On success it shows the server's total on the badge,
     * hides the stepper, shows the add button again and resets the displayed count to "0".
     */
    private void removeFromCart(String cartItemId) {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");

        dataProvider.deleteCart(sessionToken, token, cartItemId, "3", new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel result) {
                if (result.getApiStatus().contains("true")) {
                    cartcount.setText(result.getCartQuantity());
                    text_booknow.setVisibility(View.VISIBLE);
                    minusButton.setVisibility(View.GONE);
                    productCount.setVisibility(View.GONE);
                    plusButton.setVisibility(View.GONE);
                    productCount.setText("0");
                    unitList.get(selectedUnit).setCart_quantity("0");
                    ClsGeneral.setPreferences(ShopDescription.this, "cart_count", result.getCartQuantity());
                }else {
                    Utilz.amazingMessage(ShopDescription.this, result.getResult(), PreferenceName.WARNING_MESSAGE);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopDescription.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(ShopDescription.this, "id", "");
                                startActivity(new Intent(ShopDescription.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Repeats the product search with the "searchkey" extra and the stored city, then takes
     * orderItemId from the selected unit of the first product returned. An empty result leaves
     * orderItemId unchanged.
     */
    private void loadSearchedProduct() {
        Utilz.showProgress(this, getResources().getString(R.string.pleaseWait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        String cityId = ClsGeneral.getPreferences(this, "city_id");
        dataProvider.getSearchedProductPuja(sessionToken, token, cityId, getIntent().getStringExtra("searchkey"), new DownlodableCallback<SearchModel>() {
            @Override
            public void onSuccess(SearchModel result) {

                if (result.getApiStatus().contains("true"))
                    if (result.getProduct().size() > 0) {

                        ShopSubListModel subcatModel = result.getProduct().get(0);
                        orderItemId = subcatModel.getProduct_units().get(selectedUnit).getOrder_item_id();
                        unitList.get(selectedUnit).setOrder_item_id(orderItemId);
                    }
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onFailure(String errorMsg) {
                closeDialog();
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopDescription.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(ShopDescription.this, "id", "");
                                startActivity(new Intent(ShopDescription.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
        // Runs as soon as the request is queued, not when it finishes; it closes the base
        // activity's wait dialog, while the Utilz progress stays up until the reply.
        closeDialog();

    }

    /**
     * Reloads the product by its "product_id" extra within the stored "city_category_id", then
     * takes orderItemId from the selected unit of the first result, as the search path does.
     */
    private void loadSubcatProduct() {
        String productId = getIntent().getStringExtra("product_id");
        Utilz.showProgress(this, getResources().getString(R.string.pleaseWait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        String categoryId = ClsGeneral.getPreferences(ShopDescription.this, "city_category_id");

        dataProvider.ShopSubcatDesc(sessionToken, token, categoryId, productId, new DownlodableCallback<ShopSubCatModel>() {
            @Override
            public void onSuccess(ShopSubCatModel result) {
                if (result.getResult().size() > 0) {
                    ShopSubListModel subcatModel = result.getResult().get(0);
                    orderItemId = subcatModel.getProduct_units().get(selectedUnit).getOrder_item_id();
                    unitList.get(selectedUnit).setOrder_item_id(orderItemId);
                }
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onFailure(String errorMsg) {
                closeDialog();
                Utilz.dismissProgressDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance()
                        .signOut(ShopDescription.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(ShopDescription.this, "id", "");
                                startActivity(new Intent(ShopDescription.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
        // As in loadSearchedProduct, this closes the base activity's dialog right after queuing
        // the request; the Utilz progress is dismissed when the reply comes.
        closeDialog();

    }

}
