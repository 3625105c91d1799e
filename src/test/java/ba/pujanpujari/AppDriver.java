package ba.pujanpujari;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ba.pujanpujari.R;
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

    /** The stub server at the app's base_url (port 8085), fresh from its seed data. */
    public StubServer server;

    public AppDriver startServer() throws Exception {
        server = StubServer.start(8085);
        return this;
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
