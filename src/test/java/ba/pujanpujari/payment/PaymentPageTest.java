/*
 * These tests cover the payment page reached through cart checkout, using MyCartTest's helpers.
 * setUp starts the server and signs in the seed user. Each test adds items through AppDriver,
 * opens the cart and checks out with the saved address. It then reads which payment options are
 * shown, or what paying does. The order and cart state is confirmed through provider calls or by
 * reopening MyCart.
 */
package ba.pujanpujari.payment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.activity.MainActivity;
import ba.pujanpujari.activity.MyCart;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.MyBookingModel;
import ba.pujanpujari.model.MyBookingResult;

import static ba.pujanpujari.activity.MyCartTest.checkoutWithSavedAddress;
import static ba.pujanpujari.activity.MyCartTest.openCart;
import static ba.pujanpujari.activity.MyCartTest.tomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() throws Exception {
        app.startServer();
        app.signIn(AppDriver.SEED_USER_MOBILE);
    }

    @After
    public void stop() {
        app.stopServer();
    }

    /** The payment options shown, in the order cod, online, partial, full. */
    private String options() {
        // Each digit is 1 for a visible option and 0 otherwise, so "1100" means cod and online are
        // shown and partial and full are hidden.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.codlayout, R.id.payonlinelayout, R.id.partialLayout, R.id.fullpaymentlayout}) {
            shown.append(app.current.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0");
        }
        return shown.toString();
    }

    @Test
    public void cashOnDeliveryPlacesTheOrder() {
        app.addPujaToCart("1111", tomorrow(), "1");
        openCart(app);
        checkoutWithSavedAddress(app);
        // A puja alone offers cash on delivery or online payment.
        assertEquals("1100", options());
        app.click(R.id.codradio);
        app.click(R.id.paymentButton);
        app.idle(1000);
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("Congratulations!", ((TextView) status.findViewById(R.id.successStatus)).getText().toString());
        status.findViewById(R.id.successButton).performClick();
        app.follow(3000);
        assertEquals(MainActivity.class, app.current.getClass());
        // The placed order is read back from the server; the first result should be the puja at
        // the saved address.
        MyBookingResult order = app.<MyBookingModel>call((p, s, b, r) -> p.getOrders(s, b, r)).getResult().get(0);
        assertEquals("Satyanarayan Puja to 12 Lake Road, Kalighat, Kolkata", order.getProduct_name() + " to " + order.getDelivery_address());
    }

    @Test
    public void onlinePaymentEndsUnpaidAndKeepsTheCart() {
        app.addPujaToCart("1111", tomorrow(), "1");
        openCart(app);
        checkoutWithSavedAddress(app);
        app.click(R.id.payonlineradio);
        app.click(R.id.paymentButton);
        // The payment flow returns to PaymentPage without a completed payment.
        app.followForResult(5000);
        assertEquals(PaymentPage.class, app.current.getClass());
        assertTrue(app.screen(), app.screen().endsWith("toast: Oops!! Payment was cancelled"));
        // No order is created, and reopening the cart shows the item is still there.
        assertEquals(0, app.<MyBookingModel>call((p, s, b, r) -> p.getOrders(s, b, r)).getResult().size());
        app.open(new Intent(app.current, MyCart.class));
        app.idle(500);
        assertEquals("Items : 1", ((TextView) app.current.findViewById(R.id.totalcart)).getText().toString());
    }

    @Test
    public void templeServicesPayOnlineOnlyAndProductsPartialOrFull() {
        app.addTempleServiceToCart("803", tomorrow());
        openCart(app);
        checkoutWithSavedAddress(app);
        // A temple service alone can only be paid online.
        assertEquals("0100", options());
        app.addProductToCart("501", "1");
        app.open(new Intent(app.current, MyCart.class));
        checkoutWithSavedAddress(app);
        // With a product in the cart as well, the page switches to partial or full payment.
        assertEquals("0011", options());
        // 140 is 20% of a 700 total for the service and one unit of product 501.
        assertEquals("20% of the payment (\u20B9 140)", ((TextView) app.current.findViewById(R.id.tv_partial_payment_text)).getText().toString());
    }

    @Test
    public void payingWithNoOptionAsksForOne() {
        app.addPujaToCart("1111", tomorrow(), "1");
        openCart(app);
        checkoutWithSavedAddress(app);
        // Nothing is selected before tapping pay, so the page asks for a method.
        app.click(R.id.paymentButton);
        assertTrue(app.screen(), app.screen().endsWith("toast: Please select payment method"));
    }

    @Test
    public void placeOrderBeforeTheCartLoadedStillOpensPayment() {
        app.addPujaToCart("1111", tomorrow(), "1");
        // An empty count must not stop checkout from reaching the payment page.
        ClsGeneral.setPreferences(app.current, "cart_count", ""); // the home's count has not come back yet
        openCart(app);
        checkoutWithSavedAddress(app);
        assertEquals(PaymentPage.class, app.current.getClass());
        assertEquals("1100", options());
    }
}
