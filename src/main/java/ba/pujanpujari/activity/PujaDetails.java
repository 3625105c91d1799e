/*
 * Shows one puja's details: an image pager with dot indicators, language buttons that each offer
 * priced units (variants), a server-loaded list of add-on product rows whose price changes feed a
 * running total, and an add-to-cart flow that asks for a booking date first. onCreate binds the
 * views and reads the intent extras, which show the first language's first unit. It then builds
 * the pager from the extras' image list and requests the product rows. The shared fields
 * selectedLanguage and selectedUnit index into languageList, and updateUnitPrice turns them into
 * unitPrice and languageUnitId; adjustTotal moves baseTotal, and the screen always shows baseTotal
 * + unitPrice. Adding to cart goes from the button to the date dialog, then addToCartWithTiming,
 * then buildCartRequest; every server call answers an unauthorized reply by signing out and
 * returning to SplashScreen.
 */
package ba.pujanpujari.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.OnlyPujaDialogAdapter;
import ba.pujanpujari.adapter.OnlyUnitDialogAdapter;
import ba.pujanpujari.adapter.PujaCustomPagerAdapter;
import ba.pujanpujari.adapter.PujaDetailsLanguageAdapter;
import ba.pujanpujari.adapter.PujaDotsAdapter;
import ba.pujanpujari.adapter.PujaUnitListAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.CalendarView;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddToCartModel;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.CreateJsonArrayToSend;
import ba.pujanpujari.model.CreateJsonList;
import ba.pujanpujari.model.PujaImageListModel;
import ba.pujanpujari.model.PujaLanguageUnit;
import ba.pujanpujari.model.PujaUnitList;
import ba.pujanpujari.model.PujaUnitListDetails;
import ba.pujanpujari.model.ShopProductUnits;
import ba.pujanpujari.model.SubCatLanguageModel;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements IItemAdapterCallback so that the pager, dots and product-row adapters, which all
 * receive this activity, can call back into it; only the TextView callbacks do anything here.
 */
public class PujaDetails extends BaseActivity implements IItemAdapterCallback {
    @BindView(R.id.text_pujaName)
    TextView text_pujaName;
    @BindView(R.id.tv_details)
    TextView tv_details;
    @BindView(R.id.text_add)
    TextView text_add;
    @BindView(R.id.tv_actualprice)
    TextView tv_actualprice;
    @BindView(R.id.tv_catName)
    TextView tv_catName;
    @BindView(R.id.tv_varient)
    TextView tv_varient;
    /**
     * Read from the "name" extra; used as the heading and as the title of the read-more dialog.
     */
    private String pujaName;
    @BindView(R.id.addTocart)
    TextView addTocart;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.cart_plus_button)
    ImageView cart_plus_button;
    @BindView(R.id.cart_minus_button)
    ImageView cart_minus_button;
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.cart_product_count)
    TextView cart_product_count;
    @BindView(R.id.text_description)
    TextView text_description;
    /**
     * Kept as a field so a new add-to-cart click can dismiss a date dialog that is still showing
     * before it builds a fresh one.
     */
    Dialog dateDialog;
    @BindView(R.id.unit_recyclerview)
    RecyclerView unit_recyclerview;

    private PujaUnitListAdapter unitAdapter;
    /**
     * Starts empty; each add-to-cart click resets it to today's date, a tap in the calendar
     * replaces it, and submitting refuses an empty value.
     */
    String bookingDate = "";
    /**
     * Replaced by the server result in loadPujaUnits; buildCartRequest reads cart quantities from
     * it, so a cart request sent before that response arrives carries no products.
     */
    private ArrayList<PujaUnitList> unitList = new ArrayList<>();
    /**
     * Overwritten by the "desc" extra; the read-more click reads element 0, and updateUnitPrice
     * re-renders the description only when this list is non-empty.
     */
    private ArrayList<SubCatLanguageModel> descList = new ArrayList<>();
    @BindView(R.id.tv_hideshow)
    LinearLayout tv_hideshow;
    /**
     * Index into the units of the language at selectedLanguage; it is also passed to the variant
     * dialog as the preselected row.
     */
    private int selectedUnit;
    /**
     * Index into languageList; it changes only when a language button is clicked.
     */
    private int selectedLanguage = 0;

    /**
     * Retrofit
     */
    private RetrofitDataProvider dataProvider;

    /**
     * Quantity array
     */
    private ArrayList<Integer> quantities = new ArrayList<>();
    /**
     * baseTotal is the running sum of price changes reported by the product rows; unitPrice is the
     * selected variant's total price. The amount shown is always baseTotal + unitPrice.
     */
    private int baseTotal = 0, unitPrice = 0;

    @BindView(R.id.total_amount)
    TextView total_amount;
    @BindView(R.id.buttonReadmore)
    TextView buttonReadmore;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sell_price)
    TextView sell_price;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    /**
     * ViewPager
     */
    @BindView(R.id.pager_zoom)
    ViewPager mViewPager;
    private PujaCustomPagerAdapter pagerAdapter;
    /**
     * Starts at 0 and tracks the shown image so the dots are refreshed only when the page really
     * changes.
     */
    private int currentPage;
    /**
     * Filled from the "imagelist" extra; setupViewPager reads its size, so readIntentExtras must
     * run before it.
     */
    private ArrayList<PujaImageListModel> imageList;


    @BindView(R.id.dots)
    RecyclerView dots;
    private PujaDotsAdapter dotsAdapter;
    /**
     * Filled from the "langList" extra; every price lookup indexes into it as
     * languageList[language].language_units[unit].
     */
    private ArrayList<SubCatLanguageModel> languageList;
    /**
     * My toolBar
     */
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    /**
     * Language Units
     */
    @BindView(R.id.rv_language)
    RecyclerView rv_language;

    /**
     * Set by updateUnitPrice from the chosen variant and sent as the language unit id of the cart
     * request.
     */
    private String languageUnitId;
    /**
     * Set to this activity in setupViews; after a successful add, it is checked for null and then
     * used to fly the add button's view into the cart icon.
     */
    private IItemAdapterCallback itemCallback;

    /**
     * Toggles the variant description that updateUnitPrice fills in.
     */
    @OnClick(R.id.tv_hideshow)
    public void hideshowclick() {
        if (tv_details.getVisibility() == View.VISIBLE) {
            tv_details.setVisibility(View.GONE);
        } else {
            tv_details.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each click starts over: it drops any open date dialog, presets bookingDate to today as
     * year-month-day with hyphens, and opens the date dialog.
     */
    @OnClick(R.id.addTocart)
    public void onclick() {
        try {
            if (dateDialog != null) {
                if (dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }
            }
        } catch (NullPointerException ignore) {
        }
        Date target = Calendar.getInstance().getTime();
        System.out.println("Current time => " + target);
        // Construct formatter and format
        SimpleDateFormat shortIso8601 = new SimpleDateFormat("yyyy-MM-dd");
        // Formatted in the device's default time zone and locale, because SimpleDateFormat uses
        // both when none are given.
        bookingDate = shortIso8601.format(target);
        showDateDialog();
    }

    /**
     * Opens the cart screen; when the user returns, onResume redraws the stored cart count.
     */
    @OnClick(R.id.cart)
    void onclck() {
        startActivity(new Intent(this, MyCart.class));
    }

    /**
     * The count is kept only in the TextView's text, which is parsed, incremented and written
     * back; it is later sent as the purohit count, so the text must stay an integer.
     */
    @OnClick(R.id.cart_plus_button)
    void plusClick() {
        int count = Integer.parseInt(cart_product_count.getText().toString());
        int newCount = count + 1;
        cart_product_count.setText(newCount + "");
    }

    /**
     * Lowers the count but never below 1: a count of 3 becomes 2, and a count of 1 stays 1.
     */
    @OnClick(R.id.cart_minus_button)
    void minusClick() {
        int count = Integer.parseInt(cart_product_count.getText().toString());
        int newCount;
        if (count > 1) {
            newCount = count - 1;
        } else {
            newCount = count;
        }
        cart_product_count.setText(newCount + "");
    }

    /**
     * Builds the zoom pager over imageList, with this activity passed as both context and
     * callback, and lets the adapter reach the pager itself.
     */
    private void setupViewPager() {
        pagerAdapter = new PujaCustomPagerAdapter();
        // SetData in adapter
        pagerAdapter.setData(imageList, this, this);
        // Set is dynamic items
        pagerAdapter.isDynamic(true);
        // SetVP in adapter
        pagerAdapter.setVP(mViewPager);
        // SetAdapter to viewPager
        mViewPager.setAdapter(pagerAdapter);
        // Dot indicators are created only for two or more images; with a single image, no dots
        // adapter is made.
        if (imageList.size() > 1) {
            // For DotsSelection vp
            dots.setHasFixedSize(true);
            dots.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            dotsAdapter = new PujaDotsAdapter(this, imageList, this);
            dots.setAdapter(dotsAdapter);
        }
        // Keeps the dots in step with swipes; scroll callbacks are only logged.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "position " + position);
                // The dots are redrawn only for a new page, and currentPage is updated afterwards
                // so the next comparison uses the page now shown.
                if (currentPage != position) {
                    dotsAdapter.setSelected(position);
                    dotsAdapter.notifyDataSetChanged();
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("onScrollStateChanged", "state " + state);
            }
        });
    }

    /**
     * Image-based add and subtract callbacks are accepted but do nothing on this screen.
     */
    @Override
    public void onAddItemCallback(ImageView imageView) {
    }

    @Override
    public void onSubtractItemCallback(ImageView imageView) {
    }

    /**
     * Animates from the cart icon to the given view
     *
     * @param v        destination view
     * @param duration unused
     */
    private void animateFromCart(TextView v, int duration) {
        // A circle moves from the cart icon to v in a fixed 300 ms; the listener reacts to no
        // animation event.
        new CircleAnimationUtil()
                .attachActivity(this)
                .setTargetView(cart)
                .setMoveDuration(300)
                .setDestView(v)
                .setAnimationListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).startAnimation();
    }

    /**
     * Called after a successful add-to-cart with the add button, so it flies toward the cart icon.
     */
    @Override
    public void onAddtextCallback(TextView textView) {
        animateToCart(textView, 1);
    }


    /**
     * The reverse movement, from the cart icon back to the given view.
     */
    @Override
    public void onSubtractTextCallback(TextView textView) {
        animateFromCart(textView, 1);
    }

    /**
     * Selects page pos directly, using the same rule as onPageSelected: the dots are refreshed
     * only when pos differs from the current page.
     */
    public void sendpos(int pos) {
        if (currentPage != pos) {
            dotsAdapter.setSelected(pos);
            dotsAdapter.notifyDataSetChanged();
        }
        currentPage = pos;
        mViewPager.setCurrentItem(pos);
    }

    @OnClick(R.id.buttonReadmore)
    void onRadmoreClick() {
        // Shows the first description entry under the puja name; it needs descList to hold at
        // least one element.
        Utilz.showDialog(PujaDetails.this, pujaName, descList.get(0).getDescription());
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets the Calligraphy font settings apply to this
        // activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: the layout must be set before ButterKnife binds views, the extras
        // must be read before the pager is built from imageList, and the product rows load last
        // and arrive asynchronously.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pujadetails);
        dataProvider = new RetrofitDataProvider(this);
        ButterKnife.bind(this);
        // Sets the default font that the Calligraphy wrapper from attachBaseContext applies to
        // text views.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        setupViews();
        readIntentExtras();
        setupViewPager();
        loadPujaUnits();
    }

    /**
     * Shows the unit choices of a product; the picked one is stored as the item's selection
     */
    public void openDialog(ArrayList<ShopProductUnits> units, final int itemPosition, int selectedPosition, String categoryName) {
        // Lists a product's units; picking a row stores that row's position in quantities at
        // itemPosition, so the entry holds a chosen unit index rather than a count. The product
        // list is then refreshed to show the choice.
        final Dialog unitDialog = new Dialog(PujaDetails.this);
        View alertLayout = getLayoutInflater().inflate(R.layout.dialog_main, null);
        RecyclerView mRecyclerview = alertLayout.findViewById(R.id.shop_dialog);
        TextView dialogcatName = alertLayout.findViewById(R.id.dialogcategoryname);
        dialogcatName.setText(categoryName);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(PujaDetails.this));
        mRecyclerview.addItemDecoration(new DividerItemDecoration(mRecyclerview.getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerview.setAdapter(new OnlyUnitDialogAdapter(getApplicationContext(), units, selectedPosition, R.layout.shopdialog_row, new OnClickListener() {
            @Override
            public void onClick(int position) {
                quantities.set(itemPosition, position);
                unitAdapter.notifyDataSetChanged();
                unitDialog.dismiss();
            }

            @Override
            public void twoParameter(String str, String value, int position) {
            }
        }));
        unitDialog.setContentView(alertLayout);
        unitDialog.show();
        // The window size is set after show so that the dialog spans the full width and wraps its
        // height.
        unitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showLUnitDailog(final List<PujaLanguageUnit> items) {
        // Lists the units of the current language with selectedUnit preselected; a pick changes
        // only the unit, and updateUnitPrice redraws the prices and the total for it.
        final Dialog dialog = new Dialog(PujaDetails.this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View alertLayout = layoutInflater.inflate(R.layout.dialog_main, null);
        RecyclerView mRecyclerview = alertLayout.findViewById(R.id.shop_dialog);
        TextView dialogcatName = alertLayout.findViewById(R.id.dialogcategoryname);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(PujaDetails.this));
        mRecyclerview.setAdapter(new OnlyPujaDialogAdapter(PujaDetails.this, items, selectedUnit, R.layout.shopdialog_row, new OnClickListener() {
            @Override
            public void onClick(int position) {
                selectedUnit = position;
                updateUnitPrice(selectedLanguage, selectedUnit);
                dialog.dismiss();
            }

            @Override
            public void twoParameter(String str, String value, int position) {
            }
        }));
        dialog.setContentView(alertLayout);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @OnClick(R.id.tv_varient)
    public void varientclick() {
        // Opens the variant picker for the language currently chosen.
        showLUnitDailog(languageList.get(selectedLanguage).getLanguage_units());
    }

    /**
     * One-time view setup: the title comes from the "name" extra, toolbar navigation finishes the
     * activity, the filter is hidden, and the plus/minus counter replaces the plain add label.
     */
    private void setupViews() {
        setSupportActionBar(myToolbar);
        unit_recyclerview.setLayoutManager(new LinearLayoutManager(PujaDetails.this));
        unit_recyclerview.setHasFixedSize(true);
        // Turned off so the product list scrolls with the outer content instead of by itself.
        unit_recyclerview.setNestedScrollingEnabled(false);
        filter_layout.setVisibility(View.GONE);
        title.setText(getIntent().getStringExtra("name"));
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // Gives the add-to-cart success path a non-null callback target.
        itemCallback = this;
        text_add.setVisibility(View.GONE);
        cart_plus_button.setVisibility(View.VISIBLE);
        cart_minus_button.setVisibility(View.VISIBLE);
        cart_product_count.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a full-size dialog with a transparent background, anchored to the bottom with the
     * DialogAnimation style. The calendar can change bookingDate, and the submit button sends the
     * cart request with the trimmed timing text as the user comment.
     */
    private void showDateDialog() {
        dateDialog = new Dialog(PujaDetails.this);
        dateDialog.setContentView(R.layout.activity_datetime_dialog);
        WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams();
        dateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dateDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The current window attributes are copied first so that changing gravity and animation
        // keeps the size set just above.
        wmLayoutParams.copyFrom(dateDialog.getWindow().getAttributes());
        wmLayoutParams.gravity = Gravity.BOTTOM;
        wmLayoutParams.windowAnimations = R.style.DialogAnimation;
        dateDialog.getWindow().setAttributes(wmLayoutParams);


        final CalendarView calendarView = dateDialog.findViewById(R.id.calendar_view);
        final Button dialogButton = dateDialog.findViewById(R.id.sumbitButtonDialog);
        final EditText d_desc = dateDialog.findViewById(R.id.et_pujatiming);
        dialogButton.setText(getResources().getString(R.string.text_adddate));

        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayClick(String date) {
                // Only a tap on a day changes the date, and the value is used as the calendar
                // reports it.
                bookingDate = date;
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty date shows the select-date message and leaves the dialog open;
                // otherwise the dialog closes before the request starts.
                if (bookingDate.equals("")) {
                    Utilz.amazingMessage(PujaDetails.this, getResources().getString(R.string.selectDate), PreferenceName.NORMAL_MESSAGE);
                } else {
                    dateDialog.dismiss();
                    addToCartWithTiming(d_desc.getText().toString().trim());
                }
            }
        });
        dateDialog.show();
    }


    /**
     * Moves a circle from the given view to the cart icon in a fixed 300 ms; the duration argument
     * is not read.
     */
    private void animateToCart(TextView view, int duration) {

        new CircleAnimationUtil()
                .attachActivity(this)
                .setTargetView(view)
                .setMoveDuration(300)
                .setDestView(cart)
                .setAnimationListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).startAnimation();
    }

    /**
     * Reads the screen's data from the intent, renders the HTML description and then shows the
     * first language's first unit, so languageList must hold at least one language with at least
     * one unit.
     */
    private void readIntentExtras() {
        pujaName = getIntent().getStringExtra("name");
        descList = getIntent().getParcelableArrayListExtra("desc");
        languageList = getIntent().getParcelableArrayListExtra("langList");
        imageList = getIntent().getParcelableArrayListExtra("imagelist");

        text_pujaName.setText(pujaName);

        // A NullPointerException while rendering the description is only printed, and setup
        // carries on.
        try {
            text_description.setText(Html.fromHtml(getIntent().getStringExtra("description")));
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        setupLanguages(languageList);
        updateUnitPrice(0, 0);
    }

    private void setupLanguages(ArrayList<SubCatLanguageModel> languagelist) {
        // Language buttons are laid out four to a row inside the outer scroll.
        rv_language.setLayoutManager(new GridLayoutManager(this, 4));
        rv_language.setNestedScrollingEnabled(false);
        PujaDetailsLanguageAdapter languageAdapter = new PujaDetailsLanguageAdapter(PujaDetails.this, languagelist, R.layout.test_main_child, new OnClickListener() {
            @Override
            public void onClick(int position) {

                // The unit index is reset to 0 because the previous language's unit index may not
                // exist in the new language's list.
                selectedUnit = 0;
                selectedLanguage = position;
                updateUnitPrice(position, selectedUnit);
            }

            @Override
            public void twoParameter(String str, String value, int position) {
            }
        });
        rv_language.setAdapter(languageAdapter);
    }

    /**
     * Asks the server for the cart size. A "true" status shows the count and saves it under
     * "cart_count", which onResume reads back; every branch closes the wait dialog.
     */
    private void fetchCartCount() {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.cartCount(sessionToken, token, new DownlodableCallback<AddToCartModel>() {
            @Override
            public void onSuccess(AddToCartModel successResponse) {
                closeDialog();
                // Success is judged by whether the status text contains "true", not by an exact
                // match.
                if (successResponse.getApiStatus().contains("true")) {
                    String count = successResponse.getCartQuantity();
                    cartcount.setText(count);
                    ClsGeneral.setPreferences(PujaDetails.this, "cart_count", count);
                }
            }

            @Override
            public void onFailure(String failureResponse) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int errorResponse) {
                // An unauthorized reply signs the user out, clears the stored "id" preference,
                // restarts at SplashScreen and closes this screen.
                AuthUI.getInstance()
                        .signOut(PujaDetails.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PujaDetails.this, "id", "");
                                startActivity(new Intent(PujaDetails.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    private void loadPujaUnits() {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        // Requests the product rows for the "city_category_id" and "pujaid" extras with the
        // session token and bearer token from preferences.
        dataProvider.pujaUnitList(sessionToken, token, getIntent().getStringExtra("city_category_id"), getIntent().getStringExtra("pujaid"), new DownlodableCallback<PujaUnitListDetails>() {
            @Override
            public void onSuccess(PujaUnitListDetails successResponse) {
                closeDialog();
                // Cleared before the status check, so a reply without a "true" status leaves
                // quantities empty and keeps the old adapter.
                quantities.clear();
                if (successResponse.getApiStatus().contains("true")) {
                    // One zero per returned row keeps quantities index-aligned with the adapter's
                    // rows.
                    for (int i = 0; i < successResponse.getResult().size(); ++i) {
                        //For Add Quantity
                        quantities.add(0);
                    }
                    unitList = successResponse.getResult();


                    unitAdapter = new PujaUnitListAdapter(PujaDetails.this, successResponse.getResult(),
                            quantities, R.layout.pujadetails_custom_row, PujaDetails.this,
                            new OnClickListener() {
                                @Override
                                public void onClick(int position) {
                                }

                                @Override
                                public void twoParameter(String price, String operation, int position) {
                                    // The row reports a price and an operation; adjustTotal moves
                                    // baseTotal and redraws the total.
                                    adjustTotal(price, operation);
                                }
                            });
                    unit_recyclerview.setAdapter(unitAdapter);

                }
            }

            @Override
            public void onFailure(String failureResponse) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int errorResponse) {
                AuthUI.getInstance()
                        .signOut(PujaDetails.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PujaDetails.this, "id", "");
                                startActivity(new Intent(PujaDetails.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    private void addToCartWithTiming(String desc) {
        // Shows a wait dialog that each response path closes. The request combines the chosen
        // variant, bookingDate, the counter text as the purohit count and the timing text.
        showDailog(this, getResources().getString(R.string.pleaseWait));
        CreateJsonArrayToSend arrayToSend = buildCartRequest(languageUnitId, bookingDate, cart_product_count.getText().toString(), desc);
        try {
            String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
            String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
            dataProvider.addToCardPuja(sessionToken, token, arrayToSend, new DownlodableCallback<AddToCartShopModel>() {
                @Override
                public void onSuccess(AddToCartShopModel successResponse) {
                    closeDialog();
                    // On success it refreshes the cart badge and plays the scale and fly-to-cart
                    // animations; otherwise the server's result text is shown as the message.
                    if (successResponse.getApiStatus().contains("true")) {
                        fetchCartCount();
                        if (itemCallback != null) {
                            Animation animation = AnimationUtils.loadAnimation(PujaDetails.this, R.anim.scale);
                            addTocart.startAnimation(animation);
                            itemCallback.onAddtextCallback(addTocart);
                        }
                    } else {
                        Utilz.amazingMessage(PujaDetails.this, successResponse.getResult(), PreferenceName.NORMAL_MESSAGE);
                    }
                }

                @Override
                public void onFailure(String failureResponse) {
                    closeDialog();
                }

                @Override
                public void onUnauthorized(int errorResponse) {
                    AuthUI.getInstance()
                            .signOut(PujaDetails.this)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    closeDialog();
                                    ClsGeneral.setPreferences(PujaDetails.this, "id", "");
                                    startActivity(new Intent(PujaDetails.this, SplashScreen.class));
                                    finish();
                                }
                            });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the variant, date, count and comment into the request, then walks every product row
     * and each of its units. Only units whose cart quantity parses above 0 are added as (product
     * unit id, quantity) pairs: units with quantities "0" and "2" yield one pair. The product list
     * is attached only once a pair exists.
     */
    private CreateJsonArrayToSend buildCartRequest(String unitid, String bookingDate, String purohitcount, String desc) {
        CreateJsonArrayToSend cartAddItem = new CreateJsonArrayToSend();
        cartAddItem.setLanguage_unit_id(unitid);
        cartAddItem.setBooking_date(bookingDate);
        cartAddItem.setPurohit_count(purohitcount);
        cartAddItem.setUser_comment(desc);
        ArrayList<CreateJsonList> puja_product = new ArrayList<>();
        for (int i = 0; i < unitList.size(); i++) {
            for (int j = 0; j < unitList.get(i).getProduct_units().size(); j++) {
                try {
                    // A missing or non-numeric quantity is printed and skips only that unit; the
                    // loops carry on.
                    if (Integer.parseInt(unitList.get(i).getProduct_units().get(j).getCart_quantity()) > 0) {
                        CreateJsonList details = new CreateJsonList(unitList.get(i).getProduct_units().get(j).getProduct_unit_id(), unitList.get(i).getProduct_units().get(j).getCart_quantity());
                        puja_product.add(details);
                        cartAddItem.setPuja_product(puja_product);
                    }
                } catch (NullPointerException e1) {
                    e1.printStackTrace();
                } catch (NumberFormatException e2) {
                    e2.printStackTrace();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        return cartAddItem;
    }

    /**
     * When customer select a different varient, price value changes
     *
     * @param language index of the selected language
     * @param position index of the selected unit within that language
     */
    private void updateUnitPrice(int language, int position) {
        // Shows the chosen unit's total price as the selling price and its puja price as the
        // struck-through actual price. The total is then redrawn from it: with baseTotal 300 and a
        // total price of "1500", unitPrice becomes 1500 and 1800 is shown.
        sell_price.setText("₹ " + languageList.get(language).getLanguage_units().get(position).getTotal_price());
        tv_actualprice.setText("₹ " + languageList.get(language).getLanguage_units().get(position).getPuja_price());
        // OR-ing in the strike-through flag keeps the paint flags already set.
        tv_actualprice.setPaintFlags(tv_actualprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_varient.setText(languageList.get(language).getLanguage_units().get(position).getUnit_name());
        // The total price must be integer text, because it is parsed with Integer.parseInt.
        unitPrice = Integer.parseInt(languageList.get(language).getLanguage_units().get(position).getTotal_price());
        total_amount.setText("₹ " + (baseTotal + unitPrice));
        languageUnitId = languageList.get(language).getLanguage_units().get(position).getLanguage_unit_id();
        // A null unit description shows the "No Description" text in the primary color; a real
        // one has the layout's text color again.
        if (languageList.get(language).getLanguage_units().get(position).getDescription() != null) {
            tv_details.setText(languageList.get(language).getLanguage_units().get(position).getDescription());
            tv_details.setTextColor(getResources().getColor(R.color.textColorPrimary));
        } else {
            tv_details.setText("No Description");
            tv_details.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // The HTML description from the intent is re-rendered only when the "desc" list is
        // non-empty, with the same guard as in readIntentExtras.
        if (descList.size() > 0) {
            try {
                text_description.setText(Html.fromHtml(getIntent().getStringExtra("description")));
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
        // The dropdown styling depends on the unit count of selectedLanguage, not on the language
        // argument; the two are equal in every call made here.
        if (languageList.get(selectedLanguage).getLanguage_units().size() > 0) {
            tv_varient.setBackgroundResource(R.drawable.rounded_corner_shadow);
            tv_varient.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
            tv_varient.setPadding(8, 0, 8, 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the count that fetchCartCount last saved, so the badge is current when returning
        // from other screens without a new request.
        String cart_count = ClsGeneral.getPreferences(this, "cart_count");
        cartcount.setText(cart_count);
    }

    /**
     * Case-insensitive "add" raises baseTotal by the price and "sub" lowers it; any other
     * operation leaves it unchanged, but the total is still redrawn. With unitPrice 1100,
     * ("250","add") shows 1350, and ("250","sub") then shows 1100 again.
     */
    private void adjustTotal(String price, String operation) {
        int value = Integer.parseInt(price);
        if (operation.equalsIgnoreCase("add")) {
            baseTotal += value;
        } else if (operation.equalsIgnoreCase("sub")) {
            baseTotal -= value;
        }
        total_amount.setText("₹ " + (baseTotal + unitPrice));
    }

}
