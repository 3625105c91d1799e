/*
 * Shows the payment choices for an order and carries the chosen payment through to a result. A
 * "from" preference of "fcm" marks a booking paid from preferences; otherwise the order comes from
 * intent extras and the cart. Radio clicks set shared state (paymentSelected, isCod, paymentType,
 * payableAmount), and the pay button branches on it. Cash on delivery calls the backend once.
 * Online payment fetches an access token, builds an Instamojo Order, opens the SDK screen with
 * request code 9, then onActivityResult checks the transaction status over OkHttp and reports it
 * to the backend before a result dialog. setupToolbar must create progressDialog2 before any other
 * method uses it.
 */
package ba.pujanpujari.payment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AccessTokenModel;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.CartList;
import ba.pujanpujari.model.PurohitBookingModel;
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
import com.instamojo.android.Instamojo;
import com.instamojo.android.activities.PaymentDetailsActivity;
import com.instamojo.android.callbacks.OrderRequestCallBack;
import com.instamojo.android.models.Errors;
import com.instamojo.android.models.Order;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * closeDialog and showDailog are inherited from BaseActivity and manage a separate loading dialog,
 * so most flows hide both that dialog and progressDialog2.
 */
public class PaymentPage extends BaseActivity {
    /**
     * Read in two places: setupToolbar hands it to Instamojo.setBaseUrl, and
     * checkTransactionStatus sends its lowercased form as the "env" query parameter of the status
     * request.
     */
    public static final String productionkey = "https://api.instamojo.com/";
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;
    @BindView(R.id.cartcount)
    TextView cartcount;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_total_amount_pay)
    TextView tv_total_amount_pay;
    @BindView(R.id.tv_partial_payment_text)
    TextView tv_partial_payment_text;
    @BindView(R.id.tv_advance_payment)
    TextView tv_advance_payment;
    @BindView(R.id.tv_fullpaymebt)
    TextView tv_fullpaymebt;
    @BindView(R.id.paymentButton)
    Button paymentButton;
    @BindView(R.id.codradio)
    AppCompatRadioButton codradio;
    @BindView(R.id.partialradio)
    AppCompatRadioButton partialradio;
    @BindView(R.id.fullradio)
    AppCompatRadioButton fullradio;
    @BindView(R.id.payonlineradio)
    AppCompatRadioButton payonlineradio;
    @BindView(R.id.codlayout)
    LinearLayout codlayout;
    @BindView(R.id.payonlinelayout)
    LinearLayout payonlinelayout;
    @BindView(R.id.partialLayout)
    LinearLayout partialLayout;
    @BindView(R.id.fullpaymentlayout)
    LinearLayout fullpaymentlayout;
    /**
     * Compared case-insensitively with "yes" in loadOrderDetails to choose partial/full options
     * over COD/online, so it must be non-null by then.
     */
    String mix;
    /**
     * "2" means advance (partial) payment and "3" means full or online payment. It goes to
     * getAccessToken and decides paymentFlag on the "fcm" path; choosing COD leaves it unchanged.
     */
    private String paymentType;
    /**
     * orderId starts as the intent extra. requestCartPayment replaces it with the first cart
     * item's order id, and requestPurohitPayment replaces it with the current millisecond time.
     * The amounts are display strings that may carry a currency sign.
     */
    private String orderId, advanceAmount, totalAmount, advancePercentage;
    /**
     * Set by whichever token call ran last and sent as the bearer token of the transaction-status
     * request.
     */
    private String accessToken = "";
    private boolean isCod = false;
    private boolean paymentSelected = false;
    /**
     * Stays null until an online option is checked, then holds a copy of totalAmount or
     * advanceAmount.
     */
    private String payableAmount = null;
    private ProgressDialog progressDialog2;
    /**
     * Filled from the status response: paymentRequestId from the top-level "id", paymentId from
     * the first payment's "id".
     */
    private String paymentRequestId = null;
    private String paymentId;
    /**
     * "0" when paymentType is "2" (advance), "1" otherwise; only used for the "fcm" status report.
     */
    private String paymentFlag;
    private RetrofitDataProvider dataProvider;
    /**
     * Overwritten from the intent on the non-"fcm" path, where it may become null; every check
     * uses "yes".equals(temple), which is false for null.
     */
    String temple="no";
    /**
     * Assigned on the OkHttp callback thread in checkTransactionStatus, then read on the UI thread
     * for the booking status report.
     */
    String bookingId=null;
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply the default font set up in onCreate to
        // every inflated TextView.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9 is the request code used when starting the Instamojo payment screen
        if ((requestCode == 9) && data != null) {
            // Stays visible while the status is fetched; checkTransactionStatus's callbacks
            // dismiss it.
            progressDialog2.show();
            String orderId = data.getStringExtra("orderId");
            String transId = data.getStringExtra("transactionID");
            String paymentId = data.getStringExtra("paymentID");
            // Either id means the SDK returned a real transaction. transId may still be null, and
            // then checkTransactionStatus falls back to querying by orderId.
            if (transId != null || paymentId != null) {
                checkTransactionStatus(transId, orderId);
            } else {
                showMessage("Oops!! Payment was cancelled");
                closeDialog();
                progressDialog2.dismiss();
                progressDialog2.cancel();
                Utilz.isInternetAvailable(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The "fcm" path opens MainActivity and uses finishAffinity to clear the task, matching
        // the toolbar navigation handler; otherwise only this screen closes.
        super.onBackPressed();
        if(ClsGeneral.getPreferences(this,"from").equals("fcm"))
        {
            startActivity(new Intent(this,MainActivity.class));
            finishAffinity();
        }
        else{
            finish();
        }



    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind so the bound views exist. setupToolbar
        // must come before loadOrderDetails and any flow that shows progressDialog2.
        setContentView(R.layout.activity_payment);
        dataProvider = new RetrofitDataProvider(this);
        ButterKnife.bind(this);
        // Default font for the Calligraphy wrapper installed in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        setupToolbar();
        loadOrderDetails();
    }

    @OnClick({R.id.paymentButton})
    void onpayButtobClick() {
        // Same dispatch as the retry button in showStatusDialog: COD goes to the backend directly,
        // online payment gets its token from the booking endpoint on the "fcm" path and from the
        // cart otherwise.
        if (paymentSelected) {
            if (isCod) {
                submitCodPayment();


            } else {
                if(ClsGeneral.getPreferences(this,"from").equals("fcm"))
                {
                    requestPurohitPayment();
                }
                else{
                    requestCartPayment();
                }

            }
        } else {
            Utilz.amazingMessage(PaymentPage.this, "Please select payment method", PreferenceName.WARNING_MESSAGE);

        }
    }

    @OnClick({R.id.codradio, R.id.payonlineradio, R.id.partialradio, R.id.fullradio})
    void onradioClick(AppCompatRadioButton button) {
        // A branch only acts when the tapped button ends up checked. For example, tapping partial
        // sets paymentType "2", payableAmount = advanceAmount and isCod false. COD sets only isCod
        // and paymentSelected, leaving the earlier paymentType and payableAmount as they were.
        boolean checked = button.isChecked();
        switch (button.getId()) {
            case R.id.codradio:
                if (checked) {
                    isCod = true;
                    paymentSelected = true;
                    // highlightSelected unchecks the other three radios, so exactly one option
                    // stays selected after any click.
                    highlightSelected(codlayout, codradio);

                }
                break;
            case R.id.payonlineradio:
                if (checked) {
                    paymentSelected = true;
                    paymentType = "3";
                    isCod = false;
                    payableAmount = totalAmount;
                    highlightSelected(payonlinelayout, payonlineradio);
                }
                break;
            case R.id.partialradio:
                if (checked) {
                    paymentType = "2";
                    paymentSelected = true;
                    isCod = false;
                    payableAmount = advanceAmount;
                    highlightSelected(partialLayout, partialradio);

                }
                break;
            case R.id.fullradio:
                if (checked) {
                    paymentType = "3";
                    paymentSelected = true;
                    isCod = false;
                    payableAmount = totalAmount;
                    highlightSelected(fullpaymentlayout, fullradio);

                }
                break;
        }
    }

    private void setupToolbar() {
        setSupportActionBar(myToolbar);
        // The shared toolbar layout also holds filter and cart controls, which this screen hides.
        filter_layout.setVisibility(View.GONE);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same exit rule as onBackPressed, minus the super call.
                if(ClsGeneral.getPreferences(PaymentPage.this,"from").equals("fcm"))
                {
                    startActivity(new Intent(PaymentPage.this,MainActivity.class));
                    finishAffinity();

                }
                else{
                    finish();
                }

            }
        });
        cartcount.setVisibility(View.GONE);
        cart.setVisibility(View.GONE);
        title.setText("Payment");
        // Created here and shared by every network flow. It is cancelable, so the user can dismiss
        // it by tapping outside or pressing back while a call runs.
        progressDialog2 = new ProgressDialog(this);
        progressDialog2.setIndeterminate(true);
        progressDialog2.setMessage(getResources().getString(R.string.pleasewait));
        progressDialog2.setCancelable(true);
        // Must run before createOrder so the SDK request goes to the configured base URL.
        Instamojo.setBaseUrl(productionkey);
    }


    /**
     * Submits a cash-on-delivery order with the session token and bearer token from preferences.
     * Only an apiStatus containing "true" shows the success dialog; other statuses and failures
     * just close the dialogs. An unauthorized reply signs the user out through Firebase AuthUI,
     * clears the "id" preference and restarts at SplashScreen, and every backend call in this
     * class handles it that way.
     */
    private void submitCodPayment() {

        progressDialog2.show();
        String session_token = ClsGeneral.getPreferences(this, "sessiontoken");
        String authorization = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.codpayment(session_token, authorization, new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel serviceCategory) {
                closeDialog();
                progressDialog2.cancel();
                progressDialog2.dismiss();
                if (serviceCategory.getApiStatus().contains("true")) {
                    showStatusDialog(true);
                    Toast.makeText(PaymentPage.this, "success", Toast.LENGTH_SHORT).show();


                }
            }

            @Override
            public void onFailure(String appErrorMessage) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int statusCode) {
                AuthUI.getInstance().signOut(PaymentPage.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PaymentPage.this, "id", "");
                                startActivity(new Intent(PaymentPage.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });


    }


    /**
     * Starts online payment for the "fcm" booking flow. orderId becomes the current time in
     * milliseconds, a 13-digit string, which is used as the order's transaction id. The booking
     * token endpoint supplies the access token, and createOrder receives payableAmount as stored
     * and the contact fields from preferences without placeholders.
     */
    private void requestPurohitPayment() {
        String name = ClsGeneral.getPreferences(this, "name");
        String email = ClsGeneral.getPreferences(this, "email");
        String mob = ClsGeneral.getPreferences(this, "mobile");
        orderId = String.valueOf(System.currentTimeMillis());
        progressDialog2.show();
        String session_token = ClsGeneral.getPreferences(this, "sessiontoken");
        String authorization = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.purohitAccessToken(session_token, authorization, new DownlodableCallback<PurohitBookingModel>() {
            @Override
            public void onSuccess(PurohitBookingModel serviceCategory) {
                closeDialog();
                progressDialog2.cancel();
                // cancel above already dismisses a showing dialog, so this check normally finds it
                // hidden.
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                accessToken = serviceCategory.getAccess_token();
                createOrder(accessToken, orderId, name,
                        email, mob, payableAmount, "PnP");

            }

            @Override
            public void onFailure(String appErrorMessage) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int statusCode) {
                AuthUI.getInstance().signOut(PaymentPage.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PaymentPage.this, "id", "");
                                startActivity(new Intent(PaymentPage.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });

    }

    /**
     * Loads the cart to learn the order id, then continues with requestPayment. An apiStatus
     * without "true" or an empty result list ends the flow after closing the dialog. Any exception
     * while reading the first item's order id or starting requestPayment is caught and printed, so
     * the screen simply stays as it is.
     */
    private void requestCartPayment() {
        showDailog(this, getResources().getString(R.string.please_wait));
        String session_token = ClsGeneral.getPreferences(this, "sessiontoken");
        String authorization = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.cartList(session_token, authorization, new DownlodableCallback<CartList>() {
            @Override
            public void onSuccess(CartList result) {
                closeDialog();
                Log.e("result.getResult()", "" + result.getResult());
                if (result.getApiStatus().contains("true")) {
                    // The cart count view is hidden in setupToolbar, so this update is not visible
                    // here.
                    cartcount.setText(result.getCartQuantity());
                    if (result.getResult().size() != 0) {
                        try {
                            orderId = result.getResult().get(0).getOrder_id();
                            requestPayment();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }


            }

            @Override
            public void onFailure(String appErrorMessage) {
                closeDialog();

            }

            @Override
            public void onUnauthorized(int statusCode) {
                AuthUI.getInstance().signOut(PaymentPage.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PaymentPage.this, "id", "");
                                startActivity(new Intent(PaymentPage.this, SplashScreen.class));
                                finish();
                            }
                        });

            }
        });
    }

    /**
     * Returns a fresh builder each time, so path segments and query parameters from an earlier
     * status check never carry over.
     */
    private HttpUrl.Builder newUrlBuilder() {
        return new HttpUrl.Builder()
                .scheme("https")
                .host("sample-sdk-server.instamojo.com");
    }

    /**
     * Fills the amounts and picks which option layouts show. The "fcm" path reads amounts and mix
     * from preferences and hides the percentage text; otherwise they come from intent extras. The
     * three visibility blocks run in order: mix alone shows partial and full, temple alone shows
     * only online, and the last block restores partial and full when both are "yes", because the
     * temple block has just hidden them.
     */
    private void loadOrderDetails() {
        if(ClsGeneral.getPreferences(this,"from").equals("fcm")){
            totalAmount=ClsGeneral.getPreferences(this, "total_amount");
            advanceAmount=ClsGeneral.getPreferences(this, "advance_amount");
            mix=ClsGeneral.getPreferences(this, "mix");
            tv_partial_payment_text.setVisibility(View.GONE);
            tv_advance_payment.setText(getResources().getString(R.string.text_advancedpayable) + " (" + advanceAmount + ")");
            tv_fullpaymebt.setText("Full payment (" + totalAmount + ")");
        }
        else{
            orderId = getIntent().getStringExtra("order_id");
            totalAmount = getIntent().getStringExtra("totalpayable");
            advanceAmount = getIntent().getStringExtra("advancepayable");
            advancePercentage = getIntent().getStringExtra("advance_percentage");
            // For example, an advance_percentage of "20" and an advancepayable of "200" show "20%
            // of the payment (200)".
            tv_partial_payment_text.setText(advancePercentage + "% of the payment (" + advanceAmount + ")");
            mix = getIntent().getStringExtra("mix");
            temple = getIntent().getStringExtra("temple");
        }
        tv_total_amount_pay.setText(totalAmount);

        if (mix.equalsIgnoreCase("yes")) {
            codlayout.setVisibility(View.GONE);
            payonlinelayout.setVisibility(View.GONE);
            partialLayout.setVisibility(View.VISIBLE);
            fullpaymentlayout.setVisibility(View.VISIBLE);
        } else {
            codlayout.setVisibility(View.VISIBLE);
            payonlinelayout.setVisibility(View.VISIBLE);
            partialLayout.setVisibility(View.GONE);
            fullpaymentlayout.setVisibility(View.GONE);
        }
        if("yes".equals(temple)) {
            codlayout.setVisibility(View.GONE);
            payonlinelayout.setVisibility(View.VISIBLE);
            partialLayout.setVisibility(View.GONE);
            fullpaymentlayout.setVisibility(View.GONE);
        }
        if (mix.equalsIgnoreCase("yes") && "yes".equals(temple)) {
            partialLayout.setVisibility(View.VISIBLE);
            fullpaymentlayout.setVisibility(View.VISIBLE);
            codlayout.setVisibility(View.GONE);
            payonlinelayout.setVisibility(View.GONE);

        }


    }


    /**
     * Asks the status server about a finished SDK payment and reports the outcome. Nothing happens
     * if accessToken is null or both ids are null. The query uses transaction_id when present,
     * else id=orderID, plus env, and carries accessToken as a bearer token. The call is enqueued,
     * so both callbacks run on an OkHttp thread and touch views only through runOnUiThread.
     */
    private void checkTransactionStatus(String transactionID, final String orderID) {
        if (accessToken == null || (transactionID == null && orderID == null))
            return;

        // Shows the shared dialog only if it is not already up, and hides the BaseActivity dialog
        // so just one spinner is visible.
        if (progressDialog2 != null && !progressDialog2.isShowing()) {
            progressDialog2.show();
            closeDialog();
        }


        // showMessage posts to the UI thread, so it is also used unchanged from the network
        // callbacks below.
        showMessage("checking transaction status");

        OkHttpClient okHttpClient = new OkHttpClient();
        HttpUrl.Builder urlBuilder = newUrlBuilder();
        urlBuilder = urlBuilder.addPathSegment("status");
        if (transactionID != null)
            urlBuilder.addQueryParameter("transaction_id", transactionID);
        else
            urlBuilder.addQueryParameter("id", orderID);

        urlBuilder.addQueryParameter("env", productionkey.toLowerCase());

        HttpUrl httpUrl = urlBuilder.build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(httpUrl)
                .addHeader("Authorization", "Bearer " + accessToken)
                .build();

        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PaymentPage.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog2 != null && progressDialog2.isShowing()) {
                            progressDialog2.dismiss();
                        }
                        showMessage("Failed to fetch the Transaction status");
                    }
                });
                // Runs on the OkHttp thread after the UI runnable has been posted.
                Utilz.isInternetAvailable(PaymentPage.this);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // string() consumes the body, so the text is kept in responseString for all later
                // parsing.
                String responseString = response.body().string();
                response.body().close();
                String errorMessage = null;
                String orderStatus = null;
                try {
                    // Read here on the network thread, before parsing, so the UI runnable below
                    // can report the booking id.
                    if(ClsGeneral.getPreferences(PaymentPage.this,"from").equals("fcm"))
                    {
                         bookingId= ClsGeneral.getPreferences(PaymentPage.this,"booking_id");
                    }

                    else{
                        bookingId=getIntent().getStringExtra("booking_id");
                    }


                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only the first entry of "payments" is used. A missing or empty array, or a
                    // missing "status", "id" or "amount" key, throws JSONException, leaves
                    // orderStatus null and sets the error message instead.
                    final JSONObject payment = jsonObject.getJSONArray("payments").getJSONObject(0);
                    orderStatus = payment.getString("status");
                    paymentId = payment.getString("id");
                    // The value is discarded; the call only requires the key to be present.
                    jsonObject.getString("amount");
                    paymentRequestId = jsonObject.getString("id");

                } catch (JSONException e) {
                    Utilz.isInternetAvailable(PaymentPage.this);
                    errorMessage = "Failed to fetch the Transaction status";
                }

                // Copied into finals so the anonymous Runnable can read them.
                final String finalOrderStatus = orderStatus;
                final String finalErrorMessage = errorMessage;
                final String finalTransactionId = paymentId;
                PaymentPage.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog2 != null && progressDialog2.isShowing()) {
                            progressDialog2.dismiss();
                        }
                        // A null status means parsing failed; only the error toast is shown and
                        // nothing is reported to the backend.
                        if (finalOrderStatus == null) {
                            showMessage(finalErrorMessage);
                            return;
                        }
                        // Any status other than "successful", compared case-insensitively, counts
                        // as a failure. The failure is reported only when
                        // Utilz.isInternetAvailable returns true.
                        if (!finalOrderStatus.equalsIgnoreCase("successful")) {
                            showMessage("Payment Failed");
                            if (Utilz.isInternetAvailable(PaymentPage.this)) {
                                if(ClsGeneral.getPreferences(PaymentPage.this,"from").equals("fcm")){
                                    if(paymentType.equals("2")){
                                        paymentFlag = "0";
                                    }
                                    else{
                                        paymentFlag = "1";
                                    }
                                    // The status string is passed twice, both as status and as
                                    // status detail, with success flag "0" and label "failed"; the
                                    // label later decides which dialog sendPurohitPaymentStatus
                                    // shows.
                                    sendPurohitPaymentStatus(bookingId,paymentFlag,paymentRequestId,finalOrderStatus,paymentId,finalOrderStatus,"0","failed");


                                }
                                else{
                                    sendPaymentStatus(paymentRequestId, "failed");
                                }

                            }
                        } else {
                            showMessage("Transaction Successful for id - " + finalTransactionId);
                            if(ClsGeneral.getPreferences(PaymentPage.this,"from").equals("fcm")){
                                if(paymentType.equals("2")){
                                    paymentFlag = "0";
                                }
                                else{
                                    paymentFlag = "1";
                                }
                                // Same report as the failure branch but with success flag "1" and
                                // label "success".
                                sendPurohitPaymentStatus(bookingId,paymentFlag,paymentRequestId,finalOrderStatus,paymentId,finalOrderStatus,"1","success");

                            }
                            else
                            {
                                sendPaymentStatus(paymentRequestId,"success");
                            }

                        }
                    }
                });
            }
        });
    }



    /**
     * Fetches an access token for the chosen paymentType and creates the SDK order for the cart
     * flow. The payable amount has its rupee sign and spaces removed, so "₹ 500" becomes "500".
     * Empty name, email or mobile preferences are replaced with fixed placeholder values so the
     * Order always receives non-empty contact fields.
     */
    private void requestPayment() {
        progressDialog2.show();
        String session_token = ClsGeneral.getPreferences(this, "sessiontoken");
        String authorization = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.getAccessToken(session_token, authorization, paymentType, new DownlodableCallback<AccessTokenModel>() {
            @Override
            public void onSuccess(AccessTokenModel serviceCategory) {
                closeDialog();
                progressDialog2.cancel();
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                accessToken = serviceCategory.getAccess_token();
                String orderAmount = payableAmount.replace("\u20b9", "");
                orderAmount = orderAmount.replace(" ", "");
                String name = ClsGeneral.getPreferences(PaymentPage.this, "name");
                String email = ClsGeneral.getPreferences(PaymentPage.this, "email");
                String mob = ClsGeneral.getPreferences(PaymentPage.this, "mobile");
                if (name.equals("")) {
                    name = "uesr";
                }
                if (email.equals("")) {
                    email = "useremail";
                }
                if (mob.equals("")) {
                    mob = "999999999";
                }

                createOrder(accessToken, orderId, name,
                        email, mob, orderAmount, "PnP");

            }

            @Override
            public void onFailure(String appErrorMessage) {
                closeDialog();
            }

            @Override
            public void onUnauthorized(int statusCode) {
                AuthUI.getInstance().signOut(PaymentPage.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PaymentPage.this, "id", "");
                                startActivity(new Intent(PaymentPage.this, SplashScreen.class));
                                finish();
                            }
                        });
            }


        });


    }


    /**
     * Shows a bottom-anchored dialog the user cannot cancel. On success its button opens
     * MainActivity and clears the task with finishAffinity. On failure it dismisses and repeats
     * the pay-button dispatch with the current selection, so a retry uses whatever option is still
     * checked.
     */
    private void showStatusDialog(final boolean isSuccess) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_payment_status);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Button successButton = dialog.findViewById(R.id.successButton);
        TextView successMessage = dialog.findViewById(R.id.successMessage);
        TextView successStatus = dialog.findViewById(R.id.successStatus);
        ImageView successImage = dialog.findViewById(R.id.successImage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The attributes are copied after setLayout, so the full width survives when gravity and
        // animation are changed and written back.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        if (isSuccess) {
            successButton.setText(getResources().getString(R.string.text_ok));
            successButton.setBackgroundResource(R.drawable.rounded_corner);
            successMessage.setText(getResources().getString(R.string.order_success));
            successStatus.setText(getResources().getString(R.string.congrat));
            successImage.setBackgroundResource(R.mipmap.success);
        } else {
            successButton.setText(getResources().getString(R.string.text_try_again));
            successButton.setBackgroundResource(R.drawable.rounded_corner);
            successMessage.setText(getResources().getString(R.string.order_cancelled));
            successStatus.setText(getResources().getString(R.string.error));
            successImage.setBackgroundResource(R.mipmap.fail);

        }
        successButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSuccess) {
                    startActivity(new Intent(PaymentPage.this, MainActivity.class));
                    dialog.dismiss();
                    finishAffinity();

                } else {
                    dialog.dismiss();
                    if (paymentSelected) {
                        if (isCod) {
                            submitCodPayment();


                        } else if (ClsGeneral.getPreferences(PaymentPage.this, "from").equals("fcm")) {
                            requestPurohitPayment();
                        } else {
                            requestCartPayment();
                        }
                    } else {
                        Utilz.amazingMessage(PaymentPage.this, "Please select payment method", PreferenceName.WARNING_MESSAGE);

                    }


                }
            }
        });
        dialog.show();
    }

    /**
     * Exclusive selection comes from here: every layout loses its highlight and every radio is
     * unchecked before the chosen pair is marked. Calling setChecked on the other radios does not
     * trigger onradioClick, which is a click binding.
     */
    private void highlightSelected(LinearLayout view, AppCompatRadioButton radioButton) {
        codlayout.setBackgroundResource(R.drawable.layout_shadow);
        payonlinelayout.setBackgroundResource(R.drawable.layout_shadow);
        partialLayout.setBackgroundResource(R.drawable.layout_shadow);
        fullpaymentlayout.setBackgroundResource(R.drawable.layout_shadow);
        partialradio.setChecked(false);
        fullradio.setChecked(false);
        codradio.setChecked(false);
        payonlineradio.setChecked(false);
        view.setBackgroundResource(R.drawable.layout_shadow_color);
        radioButton.setChecked(true);

    }


    /**
     * Builds an Instamojo Order from the token, transaction id, contact fields, amount and
     * purpose, then runs the SDK request. onFinish is moved to the UI thread before touching the
     * dialog. An error is turned into a toast by its Errors subtype and stops the flow; otherwise
     * the returned order goes to startPayment.
     */
    private void createOrder(final String token, String txnID, final String name,
                             final String email, final String phone, final String amount,
                             String purpose) {


        final Order order = new Order(token, txnID, name, email, phone, amount, purpose);
        //set webhook
        order.setWebhook("http://your.server.com/webhook/");


        progressDialog2.show();
        new com.instamojo.android.network.Request(order, new OrderRequestCallBack() {
            @Override
            public void onFinish(final Order order, final Exception error) {
                PaymentPage.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before the error check so the spinner goes away in both
                        // outcomes.
                        progressDialog2.dismiss();
                        if (error != null) {
                            if (error instanceof Errors.ConnectionError) {
                                showMessage("No internet connection");
                            } else if (error instanceof Errors.ServerError) {
                                showMessage("Server Error. Try again");
                            } else if (error instanceof Errors.AuthenticationError) {
                                showMessage("Access token is invalid or expired. Please Update the token!!");
                            } else
                                showMessage(error.getMessage());
                            return;
                        }
                        startPayment(order);
                    }
                });
            }
        }).execute();
    }

    /**
     * Posts the toast through runOnUiThread, so it can be called from network threads as well as
     * the UI thread.
     */
    private void showMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void startPayment(Order order) {
        Intent intent = new Intent(getBaseContext(), PaymentDetailsActivity.class);
        intent.putExtra("order", order);
        // Request code 9 is the value onActivityResult checks to pick up the transaction ids.
        startActivityForResult(intent, 9);

    }

    /**
     * Reports a booking payment outcome to the backend. Only an apiStatus exactly equal to "true"
     * leads to a dialog, whose kind follows the status label "success" or anything else. A failed
     * call dismisses both dialogs and shows nothing more.
     */
    private void sendPurohitPaymentStatus(String bookingId, String paymentFlag, String paymentRequestId, String paymentStatus, String paymentOrderId, String paymentStatusDetail, String paymentSuccessFlag, final String status) {
        progressDialog2.show();
        String session_token = ClsGeneral.getPreferences(this, "sessiontoken");
        String authorization = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.purohitPaymentStatus(session_token, authorization, bookingId,paymentFlag, paymentRequestId,paymentStatus, paymentOrderId,paymentStatusDetail,paymentSuccessFlag, new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel serviceCategory) {
                // Dismissed again inside the check below; the second call only runs if the dialog
                // is somehow still showing.
                progressDialog2.dismiss();
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                if (serviceCategory.getApiStatus().equals("true")) {
                    if (status.equals("success")) {

                        showStatusDialog(true);
                    } else {
                        showStatusDialog(false);
                    }
                }
            }

            @Override
            public void onFailure(String appErrorMessage) {
                closeDialog();
                progressDialog2.dismiss();
            }

            @Override
            public void onUnauthorized(int statusCode) {
                AuthUI.getInstance().signOut(PaymentPage.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PaymentPage.this, "id", "");
                                startActivity(new Intent(PaymentPage.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Reports a cart payment using the payment request id and the current orderId. As with the
     * booking report, only an exact "true" apiStatus shows a dialog, chosen by whether s is
     * "success".
     */
    private void sendPaymentStatus(String paymentRequestId, final String s) {
        progressDialog2.show();
        String session_token = ClsGeneral.getPreferences(this, "sessiontoken");
        String authorization = "Bearer " + ClsGeneral.getPreferences(this, "token");
        // orderId is read when this call is made, so it is whatever requestCartPayment last
        // stored.
        dataProvider.sendPaymentStatus(session_token, authorization, paymentRequestId, orderId, new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel serviceCategory) {
                progressDialog2.dismiss();
                if (progressDialog2 != null && progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                if (serviceCategory.getApiStatus().equals("true")) {
                    if (s.equals("success")) {

                        showStatusDialog(true);
                    } else {
                        showStatusDialog(false);
                    }
                }
            }

            @Override
            public void onFailure(String appErrorMessage) {
                closeDialog();
                progressDialog2.dismiss();
            }

            @Override
            public void onUnauthorized(int statusCode) {
                AuthUI.getInstance().signOut(PaymentPage.this)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                closeDialog();
                                ClsGeneral.setPreferences(PaymentPage.this, "id", "");
                                startActivity(new Intent(PaymentPage.this, SplashScreen.class));
                                finish();
                            }
                        });
            }
        });
    }
}
