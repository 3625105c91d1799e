/*
 * Handles SMS Retriever broadcasts and reports the outcome to the OTPReceiveListener set through
 * setOTPListener. On success it pulls a four-digit code out of the message and passes it on.
 * Timeout goes to onOTPTimeOut, and three error codes go to onOTPReceivedError with fixed text.
 * Other actions and status codes produce no callback, and with no listener set every case does
 * nothing.
 */
package ba.pujanpujari.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {


    /**
     * Stays null until setOTPListener is called, and each branch checks it before use.
     */
    private OTPReceiveListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String otp = "";
                    String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    // Extract one-time code from the message and pass it to the listener.
                    Pattern pattern = Pattern.compile("(\\d{4})"); //here 4 is the number of Digits in your OTP
                    Matcher matcher = pattern.matcher(message);
                    if (matcher.find()) {
                        System.out.println(matcher.group(1));
                        otp = matcher.group(1);
                    }
                    // otp is never null here, so a message without four digits reaches the
                    // listener as an empty string.
                    if (listener != null && otp != null)
                        listener.onOTPReceived(otp);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    // Waiting for SMS timed out
                    if (listener != null)
                        listener.onOTPTimeOut();
                    break;
                case CommonStatusCodes.NETWORK_ERROR:
                    if (listener != null)
                        listener.onOTPReceivedError("NETWORK ERROR");
                    break;
                case CommonStatusCodes.ERROR:
                    if (listener != null)
                        listener.onOTPReceivedError("SOME THING WENT WRONG");
                    break;
                case CommonStatusCodes.API_NOT_CONNECTED:
                    if (listener != null)
                        listener.onOTPReceivedError("API NOT CONNECTED");

                    break;
            }
        }
    }

    /**
     * Replaces any earlier listener, and a broadcast that arrives before this is set is dropped.
     */
    public void setOTPListener(OTPReceiveListener listener) {
        this.listener = listener;
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }
}
