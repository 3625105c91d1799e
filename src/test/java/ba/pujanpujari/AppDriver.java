package ba.pujanpujari;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.TempleServoceResponceData;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.AddToCartShopModel;
import ba.pujanpujari.model.CreateJsonArrayToSend;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as the launcher and a user would: starts SplashScreen from the
 * launcher intent, follows each activity the current one starts, and idles the main looper while
 * the app's background threads and requests finish.
 */
public class AppDriver {

    /** The seed data's registered user, as typed into Login's mobile field. */
    public static final String SEED_USER_MOBILE = "9830012345";

    public Activity current;

    /** The stub server at the app's base_url, fresh from its seed data. */
    public StubServer server;

    public AppDriver startServer() throws Exception {
        server = StubServer.start(basePort());
        return this;
    }

    /** The port of the app's base_url setting, where the app looks for its server. */
    public static int basePort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
    }

    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Signs in from the app's start as a user would: SplashScreen, Login with the mobile number,
     * VerifyOtp with the code the server "sent"; ends on the screen the app opens next.
     */
    public Activity signIn(String mobile) {
        launch();
        follow(5000);
        type(R.id.et_mobile, mobile);
        click(R.id.btnSignIn);
        follow(5000);
        type(R.id.et_otp, server.sentOtp("91" + mobile));
        click(R.id.btnSignIn);
        return follow(5000);
    }

    public void type(int id, String text) {
        ((TextView) current.findViewById(id)).setText(text);
    }

    public void click(int id) {
        current.findViewById(id).performClick();
        idle(100);
    }

    public Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("ba.pujanpujari", SplashScreen.class.getName());
        return open(intent);
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idle(200);
        return current;
    }

    /** Waits up to timeoutMs for the current activity to start another, then opens that one. */
    public Activity follow(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            idle(20);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return open(next);
            }
        }
        return current;
    }

    /** Runs what is posted to the main looper for about ms milliseconds of real time. */
    public void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The current screen: its activity and every text (or hint, in brackets) shown on it. */
    public String screen() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        String toast = ShadowToast.getTextOfLatestToast();
        return current.getClass().getName() + " " + texts + (toast == null ? "" : " toast: " + toast);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (view instanceof EditText && text.getHint() != null) {
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Opens the activity the current one started for a result and, when it has finished, hands
     * its result back to the current one, as Android does; returns the screen then shown.
     */
    public Activity followForResult(long timeoutMs) {
        Activity caller = current;
        ShadowActivity.IntentForResult request = null;
        long end = System.currentTimeMillis() + timeoutMs;
        while (request == null && System.currentTimeMillis() < end) {
            idle(20);
            request = shadowOf(caller).peekNextStartedActivityForResult();
        }
        if (request == null) {
            return current;
        }
        Activity callee = follow(timeoutMs);
        if (callee.isFinishing()) {
            shadowOf(caller).receiveResult(request.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
            current = caller;
            idle(200);
        }
        return current;
    }

    /** One of the app's own requests, sent as the signed-in user. */
    public interface Request<T> {
        void send(RetrofitDataProvider provider, String session, String bearer, DownlodableCallback<T> reply);
    }

    /** Sends the request and waits for its reply (null when it failed). */
    public <T> T request(Request<T> request) {
        final List<T> replies = new ArrayList<>();
        request.send(new RetrofitDataProvider(current), ClsGeneral.getPreferences(current, "sessiontoken"),
                "Bearer " + ClsGeneral.getPreferences(current, "token"), new DownlodableCallback<T>() {
                    @Override
                    public void onSuccess(T reply) {
                        replies.add(reply);
                    }

                    @Override
                    public void onFailure(String message) {
                        replies.add(null);
                    }

                    @Override
                    public void onUnauthorized(int code) {
                        replies.add(null);
                    }
                });
        long end = System.currentTimeMillis() + 5000;
        while (replies.isEmpty() && System.currentTimeMillis() < end) {
            idle(20);
        }
        return replies.isEmpty() ? null : replies.get(0);
    }

    /**
     * Puts items in the signed-in user's cart with the requests the shop (addToCardShop), puja
     * (addToCardPuja) and temple (addTempleServiceCart) screens send, and stores the reply's count
     * as "cart_count" as those screens do.
     */
    public void addProductToCart(final String productUnitId, final String quantity) {
        inCart(request((p, s, b, r) -> p.addToCardShop(s, b, productUnitId, quantity, r)));
    }

    public void addPujaToCart(String languageUnitId, String bookingDate, String purohitCount) {
        final CreateJsonArrayToSend puja = new CreateJsonArrayToSend();
        puja.setLanguage_unit_id(languageUnitId);
        puja.setBooking_date(bookingDate);
        puja.setPurohit_count(purohitCount);
        puja.setUser_comment("");
        inCart(request((p, s, b, r) -> p.addToCardPuja(s, b, puja, r)));
    }

    public void addTempleServiceToCart(String serviceUnitId, String bookingDate) {
        final TempleServoceResponceData service = new TempleServoceResponceData();
        service.setBooking_date(bookingDate);
        service.setService_unit_id(serviceUnitId);
        service.setUser_commentl("");
        inCart(request((p, s, b, r) -> p.addTempleServiceCart(s, b, service, r)));
    }

    private void inCart(AddToCartShopModel reply) {
        if (reply == null || !reply.getApiStatus().contains("true")) {
            throw new IllegalStateException("Not added to the cart: " + (reply == null ? null : reply.getResult()));
        }
        ClsGeneral.setPreferences(current, "cart_count", reply.getCartQuantity());
    }
}
