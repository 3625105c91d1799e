package ba.pujanpujari;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import ba.pujanpujari.R;
import ba.pujanpujari.activity.PujaSubCategory;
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
     * Stores a device location as MainActivity does after its address lookup: "currentaddress",
     * "latitute" and "longitute" in the app's preferences.
     */
    public void storeLocation(String address, double latitude, double longitude) {
        ba.pujanpujari.common.ClsGeneral.setPreferences(current, "currentaddress", address);
        ba.pujanpujari.common.ClsGeneral.setPreferences(current, "latitute", "" + latitude);
        ba.pujanpujari.common.ClsGeneral.setPreferences(current, "longitute", "" + longitude);
    }

    /** The row at the position in the RecyclerView with the id, the list laid out first. */
    public View row(int recyclerId, int position) {
        android.support.v7.widget.RecyclerView list = current.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public void clickRow(int recyclerId, int position) {
        clickRow(recyclerId, position, 0);
    }

    /** Taps the view viewId in the row at position of the list recyclerId (viewId 0: the row itself). */
    public void clickRow(int recyclerId, int position, int viewId) {
        View row = row(recyclerId, position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle(700);
    }

    /**
     * Signs in the seed user and opens ShopSubcategory as the home's Shop card does: the Kolkata
     * home stores "city_id" 1, the card's "city_category_id" and "catname", then starts it.
     */
    public Activity openShop(String cityCategoryId) {
        signIn(SEED_USER_MOBILE);
        ba.pujanpujari.common.ClsGeneral.setPreferences(current, "city_id", "1");
        ba.pujanpujari.common.ClsGeneral.setPreferences(current, "city_category_id", cityCategoryId);
        ba.pujanpujari.common.ClsGeneral.setPreferences(current, "catname", "Shop");
        open(new Intent(current, ba.pujanpujari.activity.ShopSubcategory.class).putExtra("from", "main"));
        idle(500);
        return current;
    }

    /** One RetrofitDataProvider call, given the provider, session token, bearer and callback. */
    public interface ProviderCall<T> {
        void run(RetrofitDataProvider provider, String session, String bearer, DownlodableCallback<T> callback);
    }

    /**
     * Makes a RetrofitDataProvider call as the screens do, with the stored session token and
     * "Bearer " token, and waits up to 5 s for its reply; null when it failed.
     */
    public <T> T call(ProviderCall<T> request) {
        final List<T> reply = new ArrayList<>();
        final boolean[] done = {false};
        request.run(new RetrofitDataProvider(current), ClsGeneral.getPreferences(current, "sessiontoken"),
                "Bearer " + ClsGeneral.getPreferences(current, "token"), new DownlodableCallback<T>() {
                    @Override
                    public void onSuccess(T body) {
                        reply.add(body);
                        done[0] = true;
                    }

                    @Override
                    public void onFailure(String message) {
                        done[0] = true;
                    }

                    @Override
                    public void onUnauthorized(int code) {
                        done[0] = true;
                    }
                });
        long end = System.currentTimeMillis() + 5000;
        while (!done[0] && System.currentTimeMillis() < end) {
            idle(20);
        }
        return reply.isEmpty() ? null : reply.get(0);
    }

    /**
     * Hands the result the current activity finished with back to the activity that started it
     * for a result, which becomes the current one again.
     */
    public Activity returnResult(Activity caller) {
        shadowOf(caller).receiveResult(current.getIntent(), shadowOf(current).getResultCode(),
                shadowOf(current).getResultIntent());
        current = caller;
        idle(200);
        return current;
    }

    /**
     * From the home screen (current), opens the puja list as its Puja card does: MainActivity has
     * stored "city_id" from its categories, stores the card's "city_category_id" and "catname" and
     * starts PujaSubCategory with "from" = "main".
     */
    public Activity openPujaList(String cityCategoryId, String cityId) {
        ClsGeneral.setPreferences(current, "city_id", cityId);
        ClsGeneral.setPreferences(current, "city_category_id", cityCategoryId);
        ClsGeneral.setPreferences(current, "catname", "Puja");
        current.startActivity(new Intent(current, PujaSubCategory.class).putExtra("from", "main"));
        follow(5000);
        idle(1000);
        return current;
    }

    /** The (laid out) item view of a list's row that shows this text. */
    public static View rowWith(View list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            if (texts(recycler.getChildAt(i)).contains(text)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** Every text (or hint, in brackets) shown in a view, e.g. a dialog's. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Calls the stub server as the signed-in app does (its session and token): GET, or POST with the form. */
    public String api(String path, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/" + path).openConnection();
        http.setRequestProperty("x-api-key", "YOUR_API_KEY");
        http.setRequestProperty("session-token", ClsGeneral.getPreferences(current, "sessiontoken"));
        http.setRequestProperty("Authorization", "Bearer " + ClsGeneral.getPreferences(current, "token"));
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        Scanner body = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A");
        return body.hasNext() ? body.next() : "";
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

    /**
     * Puts items in the signed-in user's cart with the requests the shop (addToCardShop), puja
     * (addToCardPuja) and temple (addTempleServiceCart) screens send, and stores the reply's count
     * as "cart_count" as those screens do.
     */
    public void addProductToCart(final String productUnitId, final String quantity) {
        inCart(call((p, s, b, r) -> p.addToCardShop(s, b, productUnitId, quantity, r)));
    }

    public void addPujaToCart(String languageUnitId, String bookingDate, String purohitCount) {
        final CreateJsonArrayToSend puja = new CreateJsonArrayToSend();
        puja.setLanguage_unit_id(languageUnitId);
        puja.setBooking_date(bookingDate);
        puja.setPurohit_count(purohitCount);
        puja.setUser_comment("");
        inCart(call((p, s, b, r) -> p.addToCardPuja(s, b, puja, r)));
    }

    public void addTempleServiceToCart(String serviceUnitId, String bookingDate) {
        final TempleServoceResponceData service = new TempleServoceResponceData();
        service.setBooking_date(bookingDate);
        service.setService_unit_id(serviceUnitId);
        service.setUser_commentl("");
        inCart(call((p, s, b, r) -> p.addTempleServiceCart(s, b, service, r)));
    }

    private void inCart(AddToCartShopModel reply) {
        if (reply == null || !reply.getApiStatus().contains("true")) {
            throw new IllegalStateException("Not added to the cart: " + (reply == null ? null : reply.getResult()));
        }
        ClsGeneral.setPreferences(current, "cart_count", reply.getCartQuantity());
    }

    /** Runs the main looper's clock on by ms, so delayed posts come due. */
    public void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle(100);
    }

    /**
     * Runs the JobIntentService work the app enqueued, as the system's job scheduler would, then
     * lets the results arrive. The test class needs @Config(shadows = {AppDriver.Jobs.class}).
     */
    public void runJobs() {
        while (!Jobs.work.isEmpty()) {
            Intent work = Jobs.work.remove(0);
            try {
                Class<? extends Service> type = Class.forName(work.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> service = Robolectric.buildService(type).create();
                Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service.get(), work);
                service.destroy();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        idle(300);
    }

    /** The work an app hands the host's job scheduler (which runs none), kept for runJobs. */
    @Implements(JobWorkItem.class)
    public static class Jobs {
        static final List<Intent> work = new ArrayList<>();

        @RealObject
        private JobWorkItem real;

        @Implementation
        protected void __constructor__(Intent intent) {
            work.add(intent);
            Shadow.invokeConstructor(JobWorkItem.class, real, ReflectionHelpers.ClassParameter.from(Intent.class, intent));
        }

        @Resetter
        public static void clear() {
            work.clear();
        }
    }

    /**
     * The host's Geocoder: every Geocoder answers the addresses a test sets here (none by
     * default), as Robolectric's ShadowGeocoder does for one instance. Add it to @Config(shadows).
     */
    @Implements(Geocoder.class)
    public static class Geocoding {
        private static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
        }

        /** One address: the locality (city), its first line and its coordinates. */
        public static void answer(String city, String line, double latitude, double longitude) {
            Address address = new Address(Locale.getDefault());
            address.setLocality(city);
            address.setAddressLine(0, line);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            addresses = new ArrayList<>(Collections.singletonList(address));
        }

        @Resetter
        public static void clear() {
            addresses = new ArrayList<>();
        }
    }
}
