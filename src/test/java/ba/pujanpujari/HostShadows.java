package ba.pujanpujari;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What the device does and Robolectric leaves undone: {@code @Config(shadows = {Jobs, Geocoding})}. */
public class HostShadows {

    /** The scheduler runs the work a JobIntentService enqueues at once (Robolectric drops it). */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            int result = super.enqueue(job, work);
            try {
                Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
                Service service = Robolectric.buildService(type).create().get();
                Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, work.getIntent());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return result;
        }
    }

    /**
     * The geocoder answers every point with the addresses a test gave it (ShadowGeocoder keeps its
     * answer per instance, out of reach when the app makes its own Geocoder).
     */
    @Implements(Geocoder.class)
    public static class Geocoding {
        private static List<Address> answer = new ArrayList<>();

        public static void answer(Address... addresses) {
            answer = new ArrayList<>(Arrays.asList(addresses));
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return new ArrayList<>(answer.subList(0, Math.min(maxResults, answer.size())));
        }
    }
}
