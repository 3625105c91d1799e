package ba.pujanpujari.services;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class run in background and takes the geolocation data to find the
 * address of the location and sends back the result to the ResultReceiver
 */
public class AddressResolverService extends JobIntentService {
    /**
     * Intent and Bundle keys. The first five and RECEIVER, RESULT_DATA_KEY and COUNTRYNAME start
     * with a dot; LATITUTE and LONGITUTE do not. Senders and receivers must use the exact same
     * strings.
     */
    public static final String LOCATION_DATA_EXTRA = ".LOCATION_DATA_EXTRA";
    public static final String LOCATION_DATA_STREET = ".LOCATION_DATA_STREET";
    public static final String LOCATION_DATA_AREA = ".LOCATION_DATA_AREA";
    public static final String LOCATION_DATA_CITY = ".LOCATION_DATA_CITY";
    public static final String LOCATION_POSTAL_CODE = ".POSTAL_CODE";
    public static final String RECEIVER = ".RECEIVER";
    public static final String RESULT_DATA_KEY = ".RESULT_DATA_KEY";
    public static final String COUNTRYNAME = ".COUNTRY_NAME";
    /**
     * Result codes passed to ResultReceiver.send.
     */
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;
    public static final String LATITUTE="latitute";
    public static final String LONGITUTE="longitute";

    protected ResultReceiver mReceiver;

    /**
     * HTTP fallback used when Geocoder fails. It calls mReceiver only when status is OK; every
     * other outcome produces no callback. The city and postal code are the first result's
     * components of type locality and postal_code.
     */
    private void reverseGeocodeOverHttp(double latitude, double longitude) {

        // Locale.ENGLISH keeps a dot as the decimal separator in the coordinates. The language
        // parameter is set to the default locale's country code.
        String currentLocation = String.format(Locale.ENGLISH,
                "https://maps.googleapis.com/maps/api/geocode/json?latlng=%1$f,%2$f&sensor=true&language=" +
                        Locale.getDefault().getCountry(),
                latitude, longitude);

        HttpGet httpGet = new HttpGet(currentLocation);
        HttpClient client = new DefaultHttpClient();
        HttpResponse response;
        StringBuilder stringBuilder = new StringBuilder();

        List<Address> retList = new ArrayList<>();

        try {
            response = client.execute(httpGet);
            HttpEntity entity = response.getEntity();
            Reader stream = new InputStreamReader(entity.getContent(), "UTF-8");
            int b;
            // Reads the body as UTF-8 text, one character at a time.
            while ((b = stream.read()) != -1) {
                stringBuilder.append((char) b);
            }
            JSONObject jsonObject;

            List<Address> addressList = new ArrayList<>();

            jsonObject = new JSONObject(stringBuilder.toString());

            if ("OK".equalsIgnoreCase(jsonObject.getString("status"))) {
                JSONArray results = jsonObject.getJSONArray("results");

                // Only the first result is used. An empty results array throws, and the catch
                // below swallows it silently.
                String Str_location = jsonObject.getJSONArray("results").getJSONObject(0).getString("formatted_address");
                String lat = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lat");
                String lng = jsonObject.getJSONArray("results").getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getString("lng");
               // Takes the city and postal code from the components of those types, or an empty
               // string where there is none.
               JSONArray components = jsonObject.getJSONArray("results").getJSONObject(0).getJSONArray("address_components");
               String postalCode = "", city = "";
               for (int i = 0; i < components.length(); i++) {
                   String types = components.getJSONObject(i).getJSONArray("types").toString();
                   if (types.contains("\"postal_code\"")) postalCode = components.getJSONObject(i).getString("long_name");
                   if (types.contains("\"locality\"")) city = components.getJSONObject(i).getString("long_name");
               }

                 Bundle bundle = new Bundle();
                 bundle.putString(AddressResolverService.LOCATION_DATA_CITY, city);
                 bundle.putString(AddressResolverService.LOCATION_POSTAL_CODE, postalCode);
                 bundle.putString(AddressResolverService.LOCATION_DATA_STREET, Str_location);
                 bundle.putDouble(AddressResolverService.LATITUTE, Double.parseDouble(lat));
                 bundle.putDouble(AddressResolverService.LONGITUTE, Double.parseDouble(lng));


                // When the HTTP lookup succeeds, this sends SUCCESS before the caller's own
                // sendResult call.
                mReceiver.send(AddressResolverService.SUCCESS_RESULT, bundle);

            }

        } catch (IOException ioException) {
            ioException.printStackTrace();
        } catch (Exception e) {
            // do nothing
        }

    }


    /**
     * Job id 1000 must stay the same for every enqueue of this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, AddressResolverService.class, 1000, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        // Without a receiver there is nowhere to send results, so all work stops.
        mReceiver = intent.getParcelableExtra(RECEIVER);

        // Check if receiver was properly registered.
        if (mReceiver == null) {
            Log.wtf("AddressResolverService", "No receiver received. There is nowhere to send the results.");
            return;
        }

        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);

        // Check if the location was provided.
        if (location == null) {
            Log.wtf("AddressResolverService", "no_location_data_provided");
            sendResult(AddressResolverService.FAILURE_RESULT, "no_location_data_provided",null);
            return;
        }

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        String errorMessage = "";

        // Address found using the Geocoder.
        List<Address> addresses = null;

        try {
            // Using getFromLocation() returns an array of Addresses for the area immediately
            // surrounding the given latitude and longitude. The results are a best guess and are not
            // guaranteed to be accurate.
            addresses = geocoder.getFromLocation(
                    location.getLatitude(),
                    location.getLongitude(),
                    // Get just a single address.
                    1);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = "service_not_available";
            Log.e("AddressResolverService", errorMessage, ioException);
            // The HTTP fallback may send a result here, and the code then still falls through to
            // the no-address branch below.
            reverseGeocodeOverHttp(location.getLatitude(), location.getLongitude());
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = "invalid_lat_long_used";
            Log.e("AddressResolverService", errorMessage + ". " +
                    "Latitude = " + location.getLatitude() +
                    ", Longitude = " +
                    location.getLongitude(), illegalArgumentException);
            reverseGeocodeOverHttp(location.getLatitude(), location.getLongitude());
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = "no_address_found";
                Log.e("AddressResolverService", errorMessage);
            }
            // The HTTP fallback runs here unless a catch above has run it, so the receiver may get
            // SUCCESS and then FAILURE.
            if (errorMessage.equals("no_address_found")) {
                reverseGeocodeOverHttp(location.getLatitude(), location.getLongitude());
            }
            sendResult(AddressResolverService.FAILURE_RESULT, errorMessage,null);
        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();

            // Fetch the address lines using {@code getAddressLine},
            // join them, and send them to the receiver.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            sendResult(AddressResolverService.SUCCESS_RESULT,
                    TextUtils.join(System.getProperty("line.separator"),
                            addressFragments),address);
        }
    }

    /**
     * Every field is read from address; a failure has no address and sends the message alone.
     */
    private void sendResult(int resultCode, String message, Address address) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(RESULT_DATA_KEY, message);
            if (address != null) {
                bundle.putString(LOCATION_DATA_AREA, address.getAdminArea());
                bundle.putString(LOCATION_POSTAL_CODE, address.getPostalCode());
                bundle.putString(LOCATION_DATA_CITY, address.getLocality());
                bundle.putString(LOCATION_DATA_STREET, address.getAddressLine(0));
                bundle.putString(COUNTRYNAME, address.getCountryName());
                bundle.putDouble(LATITUTE, address.getLatitude());
                bundle.putDouble(LONGITUTE, address.getLongitude());
            }
            mReceiver.send(resultCode, bundle);
        }catch (Exception ex){ex.printStackTrace(); }

    }
}
