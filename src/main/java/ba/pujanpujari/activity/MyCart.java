/*
 * Shows the signed-in user's cart, lets quantities change or items be removed, and starts
 * checkout. Every network call goes through RetrofitDataProvider with the stored session token and
 * a Bearer token. Each success that changes the cart ends in loadCart, which redraws the list and
 * totals and keeps the order id, advance percentage and the mix and temple flags used later.
 * Checkout runs placeOrder: either an address picked in a bottom dialog leads through
 * updateAddress to PaymentPage, or MapActivity opens with the same extras. Any unauthorized reply
 * signs out through AuthUI, clears the id preference and returns to SplashScreen.
 */
package ba.pujanpujari.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ba.pujanpujari.R;
import ba.pujanpujari.adapter.AddressListAdapter;
import ba.pujanpujari.adapter.CartAdapter;
import ba.pujanpujari.allinterface.OnClickListener;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddToCartModel;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.AddressListModel;
import ba.pujanpujari.model.AddressModel;
import ba.pujanpujari.model.CartList;
import ba.pujanpujari.model.CartListItem;
import ba.pujanpujari.payment.PaymentPage;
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

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Implements IItemAdapterCallback so the quantity-text callbacks can animate between a row and the
 * cart image. CartAdapter is given this activity both as its context and as that callback.
 */
public class MyCart extends BaseActivity implements IItemAdapterCallback {


    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    @BindView(R.id.common_recyclerview)
    RecyclerView common_recyclerview;
    @BindView(R.id.filter_layout)
    LinearLayout filter_layout;

    @BindView(R.id.totalcart)
    TextView totalcart;
    @BindView(R.id.totalcartamount)
    TextView totalcartamount;

    @BindView(R.id.totalpayableAmount)
    TextView totalpayableAmount;

    @BindView(R.id.advancedPayableAmount)
    TextView advancedPayableAmount;

    @BindView(R.id.sumbitButton)
    Button sumbitButton;
    @BindView(R.id.cartcount)
    TextView cartcount;
    /**
     * Replaced by the list from each non-empty cart response; it starts empty, so it is not null
     * before the first load.
     */
    private ArrayList<CartListItem> cartItems = new ArrayList<>();
    private RetrofitDataProvider dataProvider;
    private CartAdapter cartAdapter;
    /**
     * Set true only after a successful quantity change, and false after a rejected change or a
     * rejected delete. The quantity-text callbacks animate only while it is true, so nothing
     * animates before the first change.
     */
    private boolean countChanged;
    @BindView(R.id.tv_noitemscart)
    TextView tv_noitemscart;
    @BindView(R.id.ll_nocart)
    LinearLayout ll_nocart;
    @BindView(R.id.bottobView)
    LinearLayout bottobView;
    @BindView(R.id.title)
    TextView title;
    /**
     * orderId and advancePercentage are filled by loadCart, and mixFlag and templeFlag by
     * computeOrderFlags. Until a cart with items has loaded, checkout sends these initial null or
     * empty values as extras.
     */
    private String orderId = null;
    private String advancePercentage = null;
    private String mixFlag = "";
    private String templeFlag;

    @Override
    public void onSubtractItemCallback(ImageView add) {

    }

    /**
     * Runs the reverse animation, from the cart image to the given quantity text, but only when
     * the last quantity change succeeded.
     */
    @Override
    public void onSubtractTextCallback(TextView text_qty) {
        if (countChanged) {
            animateCartToView(text_qty, 1);
        }
    }

    @Override
    public void onAddItemCallback(ImageView add) {

    }

    /**
     * Animates from the quantity text to the cart image, but only when the last quantity change
     * succeeded.
     */
    @Override
    public void onAddtextCallback(TextView text_qty) {
        if (countChanged) {
            animateViewToCart(text_qty, 1);
        }
    }


    /**
     * Bound by MyCart_ViewBinding through a debounced click listener on the submit button.
     */
    @OnClick(R.id.sumbitButton)
    void onclick() {
        placeOrder();
    }

    /**
     * finishAffinity closes this activity and the ones below it in the same task, so Back from
     * MainActivity does not return to the empty cart.
     */
    @OnClick(R.id.tv_noitemscart)
    void noItemclick() {
        Intent main = new Intent(this, MainActivity.class);
        startActivity(main);
        finishAffinity();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycart);
        // Binding must come before setupViews, because the bound view fields stay null until it
        // runs.
        ButterKnife.bind(this);
        // Created here so the first onResume can already load the cart.
        dataProvider = new RetrofitDataProvider(this);
        // Sets Calligraphy's default font path and font attribute for the whole process.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Roboto-Regular.ttf").setFontAttrId(R.attr.fontPath).build());
        setupViews();

    }

    /**
     * The cart is fetched again each time the activity returns to the foreground, for example
     * after coming back from MapActivity or PaymentPage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshCart();
    }

    /**
     * Hides the filter row, gives the list a vertical layout and makes the toolbar's navigation
     * icon close this activity.
     */
    private void setupViews() {
        filter_layout.setVisibility(View.GONE);
        common_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        setSupportActionBar(myToolbar);
        sumbitButton.setText(getResources().getString(R.string.button_placeorder));
        title.setText("My Cart");
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fetches the saved addresses before checkout. With at least one address the user picks from
     * the bottom dialog; with none, MapActivity opens directly carrying the order extras. A reply
     * whose status lacks "true" only closes the progress dialog.
     */
    private void placeOrder() {
        BaseActivity.showDailog(this, getResources().getString(R.string.please_wait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.addresslist(sessionToken, token, new DownlodableCallback<AddressModel>() {
            @Override
            public void onSuccess(AddressModel result) {
                BaseActivity.closeDialog();
                if (result.getApiStatus().contains("true")) {
                    if (result.getResult().size() > 0) {
                        BaseActivity.closeDialog();
                        showAddressDialog(result.getResult());

                    } else {
                        // The totals are read back from the TextViews, so they carry the prefix
                        // that loadCart writes before each amount.
                        startActivity(new Intent(MyCart.this, MapActivity.class).putExtra("from", "cart").putExtra("order_id", orderId).putExtra("mix", mixFlag)
                                .putExtra("advance_percentage", advancePercentage).putExtra("totalpayable", totalpayableAmount.getText().toString()).
                                        putExtra("advancepayable", advancedPayableAmount.getText().toString()).putExtra("temple", templeFlag));
                    }

                }
            }

            @Override
            public void onFailure(String message) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                // Sign-out runs asynchronously. The id preference is cleared and SplashScreen
                // started only once it completes, and finish removes the cart from the back stack.
                AuthUI.getInstance().signOut(MyCart.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        BaseActivity.closeDialog();
                        ClsGeneral.setPreferences(MyCart.this, "id", "");
                        startActivity(new Intent(MyCart.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Redraws the cart from the server. An empty result blanks the totals and shows the no-items
     * layout. Otherwise it keeps the first item's order id and the advance percentage for
     * checkout, saves the row count as cart_count for refreshCart, and replaces the adapter.
     */
    private void loadCart() {
        BaseActivity.showDailog(this, getResources().getString(R.string.please_wait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.cartList(sessionToken, token, new DownlodableCallback<CartList>() {
            @Override
            public void onSuccess(CartList result) {
                BaseActivity.closeDialog();
                if (result.getApiStatus().contains("true")) {


                    // This first holds the server's cart quantity; when rows exist, the branch
                    // below overwrites it with the number of rows.
                    cartcount.setText(result.getCartQuantity());
                    if (result.getResult().size() == 0) {
                        totalcartamount.setText("");
                        totalcart.setText("");
                        bottobView.setVisibility(View.GONE);
                        common_recyclerview.setVisibility(View.GONE);
                        ll_nocart.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            // get(0) cannot fail here because this branch runs only when the list
                            // is non-empty. Only the first row's order id is kept for the whole
                            // order.
                            orderId = result.getResult().get(0).getOrder_id();
                            advancePercentage = result.getAdvance_percentage();
                            totalcart.setText("Items : " + result.getResult().size());
                            cartcount.setText("" + result.getResult().size());
                            // Example: with total_payable "1200" and three rows, the labels read
                            // "Items : 3" and the total text ends in 1200 after its prefix.
                            totalcartamount.setText("Total : \u20B9 " + result.getTotal_payable());
                            totalpayableAmount.setText("\u20B9 " + result.getTotal_payable());
                            advancedPayableAmount.setText("\u20B9 " + result.getAdvance_payable());
                            cartItems = result.getResult();
                            // Runs after cartItems is replaced, so the flags describe the rows
                            // about to be shown.
                            computeOrderFlags(cartItems);

                            // refreshCart reads this value back to decide whether to call the
                            // server at all.
                            ClsGeneral.setPreferences(MyCart.this, "cart_count", "" + result.getResult().size());
                            // A new adapter is built on every load, so the list reflects only the
                            // newest response.
                            cartAdapter = new CartAdapter(MyCart.this, cartItems, R.layout.mycartitem_row, MyCart.this);
                            common_recyclerview.setAdapter(cartAdapter);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(String message) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(MyCart.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        BaseActivity.closeDialog();
                        ClsGeneral.setPreferences(MyCart.this, "id", "");
                        startActivity(new Intent(MyCart.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Skips the network call when the stored cart_count is zero or there is no connection, and
     * shows the empty layout instead. Example: "2" with internet calls loadCart, while "0" shows
     * the empty layout. If cart_count is missing or not a number, parseInt throws, the exception
     * is swallowed, and the views stay as they are.
     */
    private void refreshCart() {
        String totalCart = ClsGeneral.getPreferences(this, "cart_count");
        try {
            int cartCount = Integer.parseInt(totalCart);
            if (cartCount > 0 && Utilz.isInternetAvailable(this)) {
                loadCart();
            } else {
                bottobView.setVisibility(View.GONE);
                common_recyclerview.setVisibility(View.GONE);
                ll_nocart.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the saved addresses in a dialog pinned to the bottom of the screen. Picking one
     * continues checkout through updateAddress.
     */
    private void showAddressDialog(ArrayList<AddressListModel> addresses) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.activity_address);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The size is set before the window attributes are copied, so the copy keeps the full
        // width. setAttributes then applies that width together with bottom gravity and the
        // DialogAnimation style.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(lp);
        // The dialog's own list, separate from the activity's common_recyclerview field of the
        // same name.
        RecyclerView common_recyclerview = dialog.findViewById(R.id.common_recyclerview);
        Button addAddressButton = dialog.findViewById(R.id.addAddressButton);
        common_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        common_recyclerview.setAdapter(new AddressListAdapter(this, addresses, R.layout.activity_address_row, new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Picking a row dismisses the dialog and sends that address's id to updateAddress,
                // which opens PaymentPage on success.
                dialog.dismiss();
                updateAddress(addresses.get(position).getId());

            }

            @Override
            public void twoParameter(String def, String value, int position) {


            }
        }));
        // Adding an address opens MapActivity with the same extras that placeOrder sends when no
        // address exists.
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyCart.this, MapActivity.class).putExtra("from", "cart").putExtra("order_id", orderId).putExtra("mix", mixFlag)
                        .putExtra("advance_percentage", advancePercentage).putExtra("totalpayable", totalpayableAmount.getText().toString()).putExtra("temple", templeFlag).
                                putExtra("advancepayable", advancedPayableAmount.getText().toString()));
            }
        });
        dialog.show();
    }

    /**
     * Derives two flags from the items' order types. mixFlag is "yes" when any item has type "1".
     * templeFlag is "yes" only when no item has type "0" or "1". Examples: types {"2","2"} give
     * mix "no" and temple "yes"; {"0","2"} give mix "no" and temple "no"; {"1"} gives mix "yes"
     * and temple "no". An empty list gives mix "no" and temple "yes".
     */
    private void computeOrderFlags(ArrayList<CartListItem> cartItems) {
        boolean hasProduct = false;
        boolean bookingCounter = false;

        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getOrder_type().equalsIgnoreCase("0")) {
                bookingCounter = true;
            } else if (cartItems.get(i).getOrder_type().equalsIgnoreCase("2")) {
            }
            if (cartItems.get(i).getOrder_type().equalsIgnoreCase("1")) {
                hasProduct = true;
            }
        }
        if (hasProduct) {
            mixFlag = "yes";
        } else {
            mixFlag = "no";
        }
        if (bookingCounter || hasProduct) {
            templeFlag = "no";
        } else {
            templeFlag = "yes";
        }
    }

    /**
     * Public entry points that pass straight to the private requests below; each request reloads
     * the cart through loadCart when the server accepts it.
     */
    public void addPurohitCount(String productID, String quantity) {
        requestPurohitCount(productID, quantity);
    }

    public void addRemoveProduct(String cartItemId, String productID, String quantity) {
        requestProductCountChange(cartItemId, productID, quantity);
    }

    public void deleteProduct(String id) {
        requestDeleteCart(id);
    }

    /**
     * Sends the cart item id with status "3" to deleteCart. Success reloads the cart; a rejected
     * reply clears countChanged and shows the server's message through Utilz.amazingMessage as a
     * WARNING_MESSAGE.
     */
    private void requestDeleteCart(String id) {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.deleteCart(sessionToken, token, id, "3", new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel result) {
                if (result.getApiStatus().contains("true")) {
                    loadCart();

                } else {
                    countChanged = false;
                    Utilz.amazingMessage(MyCart.this, result.getResult(), PreferenceName.WARNING_MESSAGE);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(MyCart.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        BaseActivity.closeDialog();
                        ClsGeneral.setPreferences(MyCart.this, "id", "");
                        startActivity(new Intent(MyCart.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Sends the chosen address id to the server's updateAddress call. On success it stores "from"
     * as "normal" and opens PaymentPage with the same order extras used elsewhere.
     */
    private void updateAddress(String addressId) {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.updateAddress(sessionToken, token, addressId, new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel result) {
                BaseActivity.closeDialog();
                if (result.getApiStatus().contains("true")) {
                    ClsGeneral.setPreferences(MyCart.this, "from", "normal");
                    startActivity(new Intent(MyCart.this, PaymentPage.class).putExtra("order_id", orderId).putExtra("mix", mixFlag).putExtra("from", "normal")
                            .putExtra("advance_percentage", advancePercentage).putExtra("totalpayable", totalpayableAmount.getText().toString()).
                                    putExtra("advancepayable", advancedPayableAmount.getText().toString()).putExtra("temple", templeFlag));

                }
            }

            @Override
            public void onFailure(String message) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(MyCart.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        BaseActivity.closeDialog();
                        ClsGeneral.setPreferences(MyCart.this, "id", "");
                        startActivity(new Intent(MyCart.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Success sets countChanged before loadCart, so the following quantity-text callback animates.
     * A rejected reply clears it and shows the server's message as a WARNING_MESSAGE.
     */
    private void requestProductCountChange(String cartID, String productID, String quantity) {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");

        dataProvider.increaseProductCountCart(sessionToken, token, cartID, productID, quantity, new DownlodableCallback<AddToCartShopModel>() {
            @Override
            public void onSuccess(AddToCartShopModel result) {
                if (result.getApiStatus().contains("true")) {
                    countChanged = true;
                    loadCart();
                } else {
                    countChanged = false;
                    Utilz.amazingMessage(MyCart.this, result.getResult(), PreferenceName.WARNING_MESSAGE);
                }
            }

            @Override
            public void onFailure(String message) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(MyCart.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        BaseActivity.closeDialog();
                        ClsGeneral.setPreferences(MyCart.this, "id", "");
                        startActivity(new Intent(MyCart.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Moves a circle from the quantity text to the R.id.cart image over 300 ms. The image is
     * looked up on each call, and the listener methods are all empty, so nothing follows the
     * animation.
     */
    private void animateViewToCart(TextView quantityText, int drawableId) {
        ImageView target = findViewById(R.id.cart);


        CircleAnimationUtil circleAnimationUtil = new CircleAnimationUtil();
        circleAnimationUtil.attachActivity(this).setTargetView(quantityText).setMoveDuration(300).
                setDestView(target).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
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
     * Runs the same 300 ms animation the other way, from the cart image to the quantity text.
     */
    private void animateCartToView(TextView quantityText, int drawableId) {
        ImageView target = findViewById(R.id.cart);


        CircleAnimationUtil circleAnimationUtil = new CircleAnimationUtil();
        circleAnimationUtil.attachActivity(this).setTargetView(target).setMoveDuration(300).
                setDestView(quantityText).setAnimationListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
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
     * Sends a product's new quantity to purohitCount and reloads the cart on success. A reply
     * without "true" only closes the progress dialog.
     */
    private void requestPurohitCount(String productId, String quantity) {
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.purohitCount(sessionToken, token, productId, quantity, new DownlodableCallback<AddToCartModel>() {
            @Override
            public void onSuccess(AddToCartModel result) {
                BaseActivity.closeDialog();
                if (result.getApiStatus().contains("true")) {
                    loadCart();
                }

            }

            @Override
            public void onFailure(String message) {
                BaseActivity.closeDialog();
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(MyCart.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        BaseActivity.closeDialog();
                        ClsGeneral.setPreferences(MyCart.this, "id", "");
                        startActivity(new Intent(MyCart.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }


}
