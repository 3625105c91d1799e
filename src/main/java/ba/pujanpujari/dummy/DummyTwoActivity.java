/*
 * Shows one temple service passed in through the launching intent and books it into the cart. The
 * user picks a unit, saves any number of entries of answers to the form questions, then chooses a
 * booking date and a time note. onCreate binds the views, sets up the entry list and a default
 * date, reads the intent extras and fills the unit and price texts, then builds the image pager.
 * The dialogs share state: selectedUnit and serviceUnitId come from the unit dialog, formData and
 * fieldSummaries grow and shrink together, and bookingDate comes from the calendar. buildRequest
 * reads all of these when the date dialog is submitted, and a successful response stores the new
 * cart count that onResume shows again.
 */
package ba.pujanpujari.dummy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.MyCart;
import ba.pujanpujari.activity.TempleServoceResponceData;
import ba.pujanpujari.adapter.AddDynamicFieldAdapter;
import ba.pujanpujari.adapter.TempleServiceCudtomPagerAdapter;
import ba.pujanpujari.adapter.TempleServiceDialogAdapter;
import ba.pujanpujari.adapter.TempleServiceDotsAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.CalendarView;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.TempleFieldModel;
import ba.pujanpujari.model.TempleServiceFormQuestion;
import ba.pujanpujari.model.TempleServiceList;
import ba.pujanpujari.model.TempleServiceUnit;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DummyTwoActivity extends BaseActivity {

    @BindView(R.id.tv_actualprice)
    TextView tv_actualprice;
    @BindView(R.id.cv_language)
    CardView cardViewLanguage;
    @BindView(R.id.cv_puja)
    CardView cardViewPuja;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.pager_zoom)
    ViewPager mViewPager;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.dots)
    RecyclerView dots;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.tv_hideshow)
    LinearLayout tv_hideshow;
    @BindView(R.id.tv_details)
    TextView tv_details;
    @BindView(R.id.tv_varient)
    TextView tv_varient;
    @BindView(R.id.text_description)
    TextView text_description;
    @BindView(R.id.text_pujaName)
    TextView text_pujaName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.cart_product_count)
    TextView cart_product_count;
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.cart_minus_button)
    ImageView cart_minus_button;
    @BindView(R.id.cart_plus_button)
    ImageView cart_plus_button;
    @BindView(R.id.text_add)
    TextView text_add;
    @BindView(R.id.plusMinulLauoyt)
    LinearLayout plusMinulLauoyt;
    @BindView(R.id.sell_price)
    TextView sell_price;
    @BindView(R.id.rv_datafield)
    RecyclerView rv_datafield;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.sumbitButton)
    Button sumbitButton;
    /**
     * Created in onCreate, so it exists before any cart request can be sent from a dialog.
     */
    private RetrofitDataProvider dataProvider;
    private Typeface typeface;
    /**
     * Replaced by the intent's "servicelist" extra in loadIntentData; every later lookup by
     * position depends on that extra being present and non-empty.
     */
    private ArrayList<TempleServiceList> serviceList = new ArrayList<>();
    /**
     * Filled from the "quesdata" extra; index i of this list matches index i of editTexts while
     * the add-field dialog is open.
     */
    private ArrayList<TempleServiceFormQuestion> formQuestions = new ArrayList<>();
    /**
     * Index of the shown service, from the "pos" extra with 0 as default; updateVariant reads
     * every text from this entry.
     */
    private int position;
    /**
     * Rebuilt as a new object on every addFormData call, so objects already stored in formData are
     * not touched by later saves.
     */
    private JSONObject fieldJson;
    private AddDynamicFieldAdapter dynamicFieldAdapter;
    EditText editText;
    /**
     * Index into the shown service's units, 0 until the unit dialog changes it; passed to the
     * dialog adapter so the current choice is marked.
     */
    private int selectedUnit = 0;
    /**
     * One display string per saved entry, backing dynamicFieldAdapter; entry i here describes
     * object i in formData.
     */
    private ArrayList<String> fieldSummaries = new ArrayList<>();
    /**
     * Starts as today's date in yyyy-MM-dd form from setupViews and is overwritten by a tap on a
     * day in the calendar.
     */
    private String bookingDate = "";
    /**
     * One JSON object per saved entry, mapping question id to answer, read by buildRequest.
     */
    private JSONArray formData = new JSONArray();
    /**
     * Only created when the shown service has more than one image.
     */
    private TempleServiceDotsAdapter dotsAdapter;
    /**
     * Last selected pager page, compared against new positions to skip refreshing dots that are
     * already right.
     */
    private int currentPage;
    List<EditText> editTexts = new ArrayList<>();
    /**
     * Unit id sent with the cart request; starts as the first unit's id and follows the unit
     * dialog's choice.
     */
    private String serviceUnitId;
    private TempleServiceCudtomPagerAdapter pagerAdapter;
    /**
     * The date dialog is kept in a field so a second press of the submit button can dismiss the
     * earlier one before a new one replaces it.
     */
    Dialog dialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the fontPath attribute to views
        // inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // ids in the inflated view tree.
        setContentView(R.layout.dummytwo);

        dataProvider = new RetrofitDataProvider(this);

        ButterKnife.bind(this);

        // Sets Roboto Regular as the default font for Calligraphy-wrapped contexts, read through
        // the fontPath attribute.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        // Views are configured before loadIntentData because updateVariant writes into the bound
        // views; setupViewPager comes after it because it reads serviceList from the extras.
        setupViews();

        loadIntentData();

        setupViewPager();

        // Loaded last; it is only read when the add-field dialog builds its EditTexts.
        typeface = Typeface.createFromAsset(getAssets(), DummyTwoActivity.this.getResources().getString(R.string.font_roboto_regular));

    }
    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the cart badge from the "cart_count" preference each time the screen returns
        // to the front, for example after visiting MyCart.
        String cartSize = ClsGeneral.getPreferences(DummyTwoActivity.this, "cart_count");
        cartcount.setText(cartSize);
    }
    @OnClick(R.id.sumbitButton)
    public void onclick(){
        // Closes a date dialog still showing before showDateDialog builds a fresh one in the same
        // field.
        try{
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        }catch (NullPointerException e){
        }
        showDateDialog();
    }

    /**
     * Moves the pager to the given page and marks its dot; when position equals currentPage the
     * dot refresh is skipped and only the pager call runs.
     */
    public void sendpos(int position) {

        if (currentPage != position) {
            dotsAdapter.setSelected(position);
            dotsAdapter.notifyDataSetChanged();
        }
        currentPage = position;
        mViewPager.setCurrentItem(position);
    }


    @OnClick(R.id.rl)
    void addButtonClick() {
      // Opens the dialog that collects one entry of answers to the form questions.
      showAddFieldDialog();
    }

    /**
     * Lists the given units in a dialog; choosing one stores its index, redraws the unit and price
     * texts through updateVariant, closes the dialog and records the unit id used for the cart
     * request.
     */
    public void showLUnitDailog(final ArrayList<TempleServiceUnit> mData) {
        final Dialog dialog = new Dialog(this);
        View v = getLayoutInflater().inflate(R.layout.dialog_main, null);
        RecyclerView mRecyclerView = v.findViewById(R.id.shop_dialog);
        TextView dialogcategoryname = v.findViewById(R.id.dialogcategoryname);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new TempleServiceDialogAdapter(this, mData, selectedUnit, R.layout.shopdialog_row, new OnClickListener() {
            @Override
            public void onClick(int pos) {
                // selectedUnit is set before updateVariant and before the next dialog opens, so
                // both show the new choice.
                selectedUnit = pos;
                updateVariant(selectedUnit);
                dialog.dismiss();
                serviceUnitId = mData.get(pos).getService_unit_id();
            }

            @Override
            public void twoParameter(String id, String name, int price) {

            }
        }));
        dialog.setContentView(v);
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @OnClick(R.id.tv_varient)
    public void varientclick() {

        // Reads the units of the service at the intent's "pos" index, the same index held in
        // position.
        showLUnitDailog(serviceList.get(getIntent().getIntExtra("pos", 0)).getService_units());
    }

    // Show date time picker alert dialog
    private void showDateDialog() {
        // Opened at the bottom of the screen with a transparent background and the DialogAnimation
        // style.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_datetime_dialog);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Starting from the window's current attributes keeps the layout just set and changes only
        // gravity and animation.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setAttributes(wmlp);

        CalendarView calendarView = dialog.findViewById(R.id.calendar_view);
        Button sumbitButton = dialog.findViewById(R.id.sumbitButtonDialog);
        final EditText pujaTiming = dialog.findViewById(R.id.et_pujatiming);

        sumbitButton.setText(DummyTwoActivity.this.getResources().getString(R.string.text_adddate));

        // The booking date is taken from a tap on a day in the calendar.
        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onDayClick(String date) {
                bookingDate = date;
            }
        });

        sumbitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("selectedDate", "" + bookingDate);

                // An empty date shows the selectDate message and keeps the dialog open; otherwise
                // the dialog closes and the trimmed time text goes to addToCart as the user
                // comment.
                if (bookingDate.equals("")) {
                    Utilz.amazingMessage(DummyTwoActivity.this, DummyTwoActivity.this.getResources().getString(R.string.selectDate), PreferenceName.NORMAL_MESSAGE);

                } else {

                    dialog.dismiss();
                    addToCart(pujaTiming.getText().toString().trim());
                }
            }
        });

        dialog.show();
    }

    /**
     * Builds the image pager from the images of the shown service, and adds the dots strip only
     * when there are at least two images.
     */
    private void setupViewPager() {

        pagerAdapter = new TempleServiceCudtomPagerAdapter();
        pagerAdapter.setData(serviceList.get(position).getService_images(), DummyTwoActivity.this, this);
        pagerAdapter.isDynamic(true);
        // The pager adapter also receives the ViewPager itself.
        pagerAdapter.setVP(mViewPager);


        mViewPager.setAdapter(pagerAdapter);

        if (serviceList.get(position).getService_images().size() > 1) {
            dots.setHasFixedSize(true);
            dots.setLayoutManager(new LinearLayoutManager(DummyTwoActivity.this, LinearLayoutManager.HORIZONTAL, false));

            dotsAdapter = new TempleServiceDotsAdapter(DummyTwoActivity.this,  serviceList.get(position).getService_images(),this);

            dots.setAdapter(dotsAdapter);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("onPageSelected", "position " + position);
                // Keeps the dots in step with swipes, using the same comparison with currentPage
                // as sendpos.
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
    @OnClick(R.id.tv_hideshow)
    public void hideshowclick() {
        // Tapping the header toggles the unit description between visible and gone.
        if (tv_details.getVisibility() == View.VISIBLE) {
            tv_details.setVisibility(View.GONE);
        } else {
            tv_details.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sends the current booking to the cart using the session token and a bearer token read from
     * preferences. A status containing "true" updates the badge and the "cart_count" preference,
     * and a failure shows its message. An unauthorized response signs out through AuthUI, clears
     * the "id" preference and restarts at SplashScreen, finishing this activity.
     */
    private void addToCart(String timeSlot) {

        TempleServoceResponceData templeServoceResponceData = buildRequest(timeSlot);

        Log.e("request params", "" + templeServoceResponceData);

        String sessionToken = ClsGeneral.getPreferences(DummyTwoActivity.this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(DummyTwoActivity.this, "token");
        dataProvider.addTempleServiceCart(sessionToken, token, templeServoceResponceData, new DownlodableCallback<AddToCartShopModel>() {
                    @Override
                    public void onSuccess(AddToCartShopModel result) {
                        closeDialog();
                        Log.e("result.getResult()", "" + result.getResult());
                        if (result.getApiStatus().contains("true")) {

                            String cartSize = result.getCartQuantity();

                            cartcount.setText(cartSize);
                            ClsGeneral.setPreferences(DummyTwoActivity.this, "cart_count", cartSize + "");
                        }
                    }

                    @Override
                    public void onFailure(String appErrorMessage) {
                        closeDialog();
                        Utilz.amazingMessage(DummyTwoActivity.this, appErrorMessage, PreferenceName.ERROR_MESSAGE);
                    }

                    @Override
                    public void onUnauthorized(int responseCode) {

                        AuthUI.getInstance().signOut(DummyTwoActivity.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(DummyTwoActivity.this, "id", "");
                                Intent intent = new Intent(DummyTwoActivity.this, SplashScreen.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                    }
                }
        );
    }

    @OnClick(R.id.cartcount)
    void imageClick() {

        // Both the cart count and the cart icon open MyCart.
        startActivity(new Intent(DummyTwoActivity.this, MyCart.class));
    }
    @OnClick(R.id.cart)
    void onCartclick() {

        startActivity(new Intent(DummyTwoActivity.this, MyCart.class));
    }
    /**
     * Copies the date, unit id and time note into the request, then flattens formData. Every key
     * and value of every saved entry becomes one TempleFieldModel in a single list, so entries
     * lose their grouping. For example [{"3":"a","5":"b"},{"3":"c"}] gives (3,a), (5,b), (3,c).
     */
    private TempleServoceResponceData buildRequest(String timeSlot) {

        TempleServoceResponceData templeServoceResponceData = new TempleServoceResponceData();
        templeServoceResponceData.setBooking_date(bookingDate);
        templeServoceResponceData.setService_unit_id(serviceUnitId);
       templeServoceResponceData.setUser_commentl(timeSlot);

        ArrayList<TempleFieldModel> arrayList = new ArrayList<>();

        try {
            // Iterates over a copy of formData parsed from its string form. A JSONException is
            // logged, and the request built so far is still returned.
            JSONArray jsonArray = new JSONArray(formData.toString());
                for (int in = 0; in < jsonArray.length(); in++) {

                    TempleFieldModel templeFieldModel = null;
                    JSONObject object = jsonArray.getJSONObject(in);
                    Iterator<String> iter = object.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        String value = object.getString(key);
                        templeFieldModel = new TempleFieldModel(key, value);
                        arrayList.add(templeFieldModel);
                        // The same list is set again after each pair, so the request ends up
                        // holding the full list; when formData is empty setForm_data is never
                        // called.
                        templeServoceResponceData.setForm_data(arrayList);
                    }
                }
            Log.e("Request Parameter",""+ templeServoceResponceData);
        } catch ( JSONException e ) {
            e.printStackTrace();
            Log.e("Request Error",e.getMessage());
        }
        return templeServoceResponceData;
    }

    /**
     * Builds one EditText per form question, hinted with the question's field name. Save turns
     * every non-blank answer into a (question id, answer) pair and a summary joined by commas. For
     * example, answers x and y to questions A and B give "A : x,B : y". The pair list and the
     * summary are then stored as one new entry.
     */
    private void showAddFieldDialog() {
        final Dialog dialog1 = new Dialog(this);

        dialog1.setContentView(R.layout.activity_addfield);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();

        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        wmlp.copyFrom(dialog1.getWindow().getAttributes());
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.DialogAnimation;
        dialog1.getWindow().setAttributes(wmlp);
        Button sumbitButton = dialog1.findViewById(R.id.sumbitButton);
        sumbitButton.setText("Save");

        LinearLayout linearLayout = dialog1.findViewById(R.id.linearLayoutForm);

        // All question rows go into formRow, and formRow is then added to the dialog's form
        // container in a single step.
        LinearLayout formRow = (LinearLayout)dialog1.getLayoutInflater().inflate(R.layout.dummytwo_row, null);

        formRow.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Cleared first so each EditText's index matches its question's index in formQuestions.
        editTexts.clear();
        int count = formQuestions.size();
        for (int i = 0; i<count; i++){

            LinearLayout linearLayoutForm = new LinearLayout(this);
            linearLayoutForm.setOrientation(LinearLayout.VERTICAL);

            linearLayoutForm.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            editText = new EditText(this);
            editTexts.add(editText);
            editText.setHint(formQuestions.get(i).getField_name());
            editText.setTypeface(typeface);
            editText.setTextSize(12);

            LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, // Width of TextView
                    LinearLayout.LayoutParams.WRAP_CONTENT); // Height of TextView

            editText.setLayoutParams(etParams);

            linearLayoutForm.addView(editText);

            formRow.addView(linearLayoutForm);
        }

        try {
            linearLayout.addView(formRow);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sumbitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<TempleFieldModel> arrayList = new ArrayList<>();
                String summary = "";

                for (int i = 0; i < editTexts.size(); i++) {
                    // Blank answers are skipped. If every field is blank, an empty object and an
                    // empty summary are still added as an entry.
                    if (editTexts.get(i).getText().toString().trim().length() > 0) {

                        TempleFieldModel templeFieldModel = new TempleFieldModel(formQuestions.get(i).getId(), editTexts.get(i).getText().toString());
                        arrayList.add(templeFieldModel);

                        if (summary.equals("")) {
                            summary = formQuestions.get(i).getField_name() + " : " + editTexts.get(i).getText().toString();
                        } else {
                            summary = summary + ","+formQuestions.get(i).getField_name() + " : " + editTexts.get(i).getText().toString();
                        }
                    }
                }
                // addFormData appends to formData just before the summary is appended, so both
                // lists gain an entry at the same index.
                addFormData(arrayList);

                fieldSummaries.add(summary);

                dynamicFieldAdapter.notifyDataSetChanged();
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }

    private void loadIntentData() {

        // Needs the "servicelist" extra with a service at "pos" that has at least one unit,
        // because the first unit's id is read straight away.
        position = getIntent().getIntExtra("pos", 0);
        serviceList = getIntent().getParcelableArrayListExtra("servicelist");
        formQuestions = getIntent().getParcelableArrayListExtra("quesdata");

        serviceUnitId = serviceList.get(getIntent().getIntExtra("pos", 0)).getService_units().get(0).getService_unit_id();

        updateVariant(selectedUnit);
    }

    /**
     * Fills the unit name, selling price and struck-through service price from unit pos of the
     * shown service. The service name and short description come from the service itself, and the
     * details text falls back to "No Description" in the primary colour.
     */
    private void updateVariant(int pos) {

        tv_varient.setText(serviceList.get(position).getService_units().get(pos).getUnit_name());
        sell_price.setText("₹ "+serviceList.get(position).getService_units().get(pos).getTotal_price());

        tv_actualprice.setText("₹ "+serviceList.get(position).getService_units().get(pos).getService_price());
        // Adding the strike-through flag with OR keeps the flags the text view already has.
        tv_actualprice.setPaintFlags(tv_actualprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        text_description.setText(serviceList.get(position).getShort_description());
        text_pujaName.setText(serviceList.get(position).getService_name());

        if (serviceList.get(position).getService_units().get(pos).getDescription() != null) {
            tv_details.setText(serviceList.get(position).getService_units().get(pos).getDescription());
        } else {
            tv_details.setText("No Description");
            tv_details.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        // Styles the unit text as a drop-down whenever the service has units.
        if (serviceList.get(position).getService_units().size() > 0) {
            tv_varient.setBackgroundResource(R.drawable.rounded_corner_shadow);
            tv_varient.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
            tv_varient.setPadding(8, 0, 8, 0);
        }
    }
    /**
     * Sets the toolbar and back navigation and hides the controls this screen does not use. It
     * then attaches the entry list adapter and sets today's date as the default booking date.
     */
    private void setupViews() {

        // Set toolbar
        setSupportActionBar(myToolbar);
         title.setText("Temple Service");


        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cardViewLanguage.setVisibility(View.GONE);
        cardViewPuja.setVisibility(View.GONE);
        filter_layout.setVisibility(View.GONE);
        text_add.setVisibility(View.GONE);
        plusMinulLauoyt.setVisibility(View.GONE);
        cart_plus_button.setVisibility(View.VISIBLE);
        cart_minus_button.setVisibility(View.VISIBLE);
        cart_product_count.setVisibility(View.VISIBLE);
        sumbitButton.setText(DummyTwoActivity.this.getResources().getString(R.string.text_submit));

        // List of added form entries
        rv_datafield.setNestedScrollingEnabled(false);
        rv_datafield.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Removing an entry drops the same index from formData and fieldSummaries, so the two
        // lists stay aligned.
        dynamicFieldAdapter = new AddDynamicFieldAdapter(getApplicationContext(), fieldSummaries, R.layout.dynamicfiels_activity, new OnClickListener() {
            @Override
            public void onClick(int pos) {

                formData.remove(pos);
                fieldSummaries.remove(pos);

                dynamicFieldAdapter.notifyDataSetChanged();
            }

            @Override
            public void twoParameter(String cartId, String cartQuqantity, int pos) {
            }
        });

        rv_datafield.setAdapter(dynamicFieldAdapter);

        Date date = Calendar.getInstance().getTime();
        System.out.println("Current time => " + date);

        // Default booking date, formatted as yyyy-MM-dd from the device clock.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        bookingDate = df.format(date);
    }

    /**
     * Builds one JSON object from the answer pairs and appends it to formData. If the same
     * question id appears twice, put keeps the last answer.
     */
    private void addFormData(ArrayList<TempleFieldModel> arrayList) {

        fieldJson = new JSONObject();

        for (int i = 0; i < arrayList.size(); i++) {
            try {
                fieldJson.put(arrayList.get(i).getForm_question_id(), arrayList.get(i).getQuestion_answer());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        formData.put(fieldJson);
    }
}
