/*
 * Static helpers shared by the screens: messages, the progress dialog, the connection check,
 * image loading with Glide, input checks and the date and time formats shown in lists.
 */
package ba.pujanpujari.utility;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import ba.pujanpujari.R;

public class Utilz {

    private static ProgressDialog progressDialog;

    /**
     * Shows the message as a toast whose colour tells its kind: PreferenceName.ERROR_MESSAGE (100)
     * red, WARNING_MESSAGE (103) amber, any other kind such as NORMAL_MESSAGE (104) dark grey.
     */
    public static void amazingMessage(Context context, String message, int type) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(32, 24, 32, 24);
        if (type == PreferenceName.ERROR_MESSAGE) {
            text.setBackgroundColor(Color.rgb(198, 40, 40));
        } else if (type == PreferenceName.WARNING_MESSAGE) {
            text.setBackgroundColor(Color.rgb(230, 120, 0));
        } else {
            text.setBackgroundColor(Color.rgb(66, 66, 66));
        }
        toast.setView(text);
        toast.show();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static void resDrawableToImageView(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Replaces any progress dialog shown before; touching outside does not dismiss it.
     */
    public static void showProgress(Context context, String message) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * The digits of a phone number, e.g. "+91 98765 43210" gives "919876543210".
     */
    public static String getNumber(String phoneNumber) {
        return phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
    }

    public static boolean validateField(Context context, String value) {
        return value != null && value.trim().length() > 0;
    }

    public static boolean isValidEmail1(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void showDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.text_ok, null)
                .show();
    }

    /**
     * Shows the first length characters of a server date (yyyy-MM-dd...) as e.g. "05 Jan 2019";
     * a value that does not parse is shown as it came.
     */
    public static String dateFormat(String date, int length) {
        if (date == null || date.length() < length) {
            return date;
        }
        try {
            SimpleDateFormat server = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(server.parse(date.substring(0, length)));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A slot's start time from the server (HH:mm:ss) as e.g. "09:30 AM".
     */
    public static String getFromdate(String time) {
        return formatTime(time);
    }

    /**
     * A slot's end time from the server (HH:mm:ss) as e.g. "10:30 AM".
     */
    public static String getToTime(String time) {
        return formatTime(time);
    }

    private static String formatTime(String time) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
