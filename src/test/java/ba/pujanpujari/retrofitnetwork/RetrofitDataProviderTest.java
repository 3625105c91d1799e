/*
 * These tests call RetrofitDataProvider directly against the local server. Reply records each
 * callback it receives and whether that callback ran on the main thread. await runs the main
 * looper until the first callback arrives or 5 s pass, then idles 100 ms more so that a second
 * callback would also be caught. It then asserts exactly one callback of the expected kind. signIn
 * performs the login and OTP round trip and returns the session token and bearer header, which
 * later calls pass first and second.
 */
package ba.pujanpujari.retrofitnetwork;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.model.AddToCartModel;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.CartList;
import ba.pujanpujari.model.CartListItem;
import ba.pujanpujari.model.UserDetailsModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RetrofitDataProviderTest {

    private static final String MOBILE = "91" + AppDriver.SEED_USER_MOBILE;

    private final AppDriver app = new AppDriver();
    private RetrofitDataProvider provider;
    private String usedCode;

    /** Records every callback of one call and whether each came on the main thread. */
    private static final class Reply<T> implements DownlodableCallback<T> {
        final List<String> calls = new ArrayList<>();
        /**
         * This starts true and is ANDed on each callback, so one callback off the main thread
         * makes it false for good.
         */
        boolean onMainThread = true;
        T body;
        String message;
        int code;

        private void record(String call) {
            calls.add(call);
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
        }

        public void onSuccess(T body) {
            record("success");
            this.body = body;
        }

        public void onFailure(String message) {
            record("failure");
            this.message = message;
        }

        public void onUnauthorized(int code) {
            record("unauthorized");
            this.code = code;
        }
    }

    @Before
    public void setUp() throws Exception {
        app.startServer();
        provider = new RetrofitDataProvider(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    /** Waits for the call's callback; exactly one comes, on the main thread, of the kind expected. */
    private <T> Reply<T> await(Reply<T> reply, String expected) {
        // The deadline uses wall-clock time, and each idle runs main-looper tasks so callbacks
        // posted there can execute.
        long end = System.currentTimeMillis() + 5000;
        while (reply.calls.isEmpty() && System.currentTimeMillis() < end) {
            app.idle(20);
        }
        // The extra idle after the first callback lets any duplicate callback show up in calls
        // before the check.
        app.idle(100);
        assertEquals(Collections.singletonList(expected), reply.calls);
        assertTrue(reply.onMainThread);
        return reply;
    }

    /** The OTP round trip: the session token and "Bearer " + token of the signed-in seed user. */
    private String[] signIn() {
        Reply<UserDetailsModel> sent = new Reply<>();
        provider.login(MOBILE, "customer", sent);
        // The seed user already exists, so login reports newUser "false".
        assertEquals("false", await(sent, "success").body.getNewUser());
        // The code is kept so otpRoundTripOpensASession can try to reuse it.
        usedCode = app.server.sentOtp(MOBILE);
        Reply<UserDetailsModel> verified = new Reply<>();
        provider.verifyOtp(MOBILE, usedCode, "customer", "device-1", verified);
        UserDetailsModel user = await(verified, "success").body;
        assertEquals("true", user.getApiStatus());
        assertEquals("101", user.getUser().getId());
        return new String[]{user.getUser().getSession_token(), "Bearer " + user.getToken()};
    }

    @Test
    public void eachReplyReachesExactlyOneCallback() {
        Reply<UserDetailsModel> ok = new Reply<>();
        provider.login("919876501234", "customer", ok);
        // A valid ten-digit number gets a success body with apiStatus "true".
        assertEquals("true", await(ok, "success").body.getApiStatus());

        Reply<UserDetailsModel> no = new Reply<>();
        provider.login("91123", "customer", no);
        // A too-short number still reaches onSuccess; the refusal is carried in apiStatus "false"
        // rather than through onFailure.
        assertEquals("false", await(no, "success").body.getApiStatus());

        Reply<UserDetailsModel> refused = new Reply<>();
        provider.verifyOtp("919876501234", "abcd", "customer", "device-1", refused);
        // A wrong code goes to onFailure with the server's message.
        assertEquals("The OTP you entered is incorrect", await(refused, "failure").message);

        Reply<AddToCartModel> unauthorized = new Reply<>();
        provider.cartCount("no-such-session", "Bearer nothing", unauthorized);
        // An unknown session gets HTTP 401 through onUnauthorized.
        assertEquals(401, await(unauthorized, "unauthorized").code);

        // With the server down, the transport error goes to onFailure with a non-null message.
        app.stopServer();
        Reply<AddToCartModel> down = new Reply<>();
        provider.cartCount("no-such-session", "Bearer nothing", down);
        assertNotNull(await(down, "failure").message);
    }

    @Test
    public void otpRoundTripOpensASession() {
        String[] session = signIn();
        Reply<AddToCartModel> count = new Reply<>();
        provider.cartCount(session[0], session[1], count);
        // A fresh session starts with an empty cart.
        assertEquals("0", await(count, "success").body.getCartQuantity());

        // The code is spent once used.
        Reply<UserDetailsModel> again = new Reply<>();
        provider.verifyOtp(MOBILE, usedCode, "customer", "device-1", again);
        assertFalse(await(again, "failure").message.isEmpty());
    }

    @Test
    public void cartRoundTrip() {
        String[] session = signIn();
        Reply<AddToCartShopModel> added = new Reply<>();
        provider.addToCardShop(session[0], session[1], "501", "2", added);
        // Adding two units of 501 gives a cart quantity of 1, so the count is cart lines, not
        // units.
        assertEquals("1", await(added, "success").body.getCartQuantity());

        Reply<CartList> list = new Reply<>();
        provider.cartList(session[0], session[1], list);
        CartList cart = await(list, "success").body;
        CartListItem row = cart.getResult().get(0);
        assertEquals("1", row.getOrder_type());
        assertEquals("2", row.getOrder_quantity());
        // The total of 900 for two units gives 450 each, and the advance of 180 is 20% of 900.
        assertEquals("900", cart.getTotal_payable());
        assertEquals("180", cart.getAdvance_payable());

        Reply<AddToCartShopModel> more = new Reply<>();
        // Setting the quantity to 3 gives a total of 3 × 450 = 1350.
        provider.increaseProductCountCart(session[0], session[1], row.getOrder_item_id(), "501", "3", more);
        assertEquals("true", await(more, "success").body.getApiStatus());
        Reply<CartList> relisted = new Reply<>();
        provider.cartList(session[0], session[1], relisted);
        assertEquals("1350", await(relisted, "success").body.getTotal_payable());

        Reply<AddToCartShopModel> removed = new Reply<>();
        provider.deleteCart(session[0], session[1], row.getOrder_item_id(), "3", removed);
        // Deleting the only line brings the cart quantity back to 0.
        assertEquals("0", await(removed, "success").body.getCartQuantity());
    }
}
