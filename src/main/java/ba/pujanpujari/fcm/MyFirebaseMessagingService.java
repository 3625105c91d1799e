/*
 * Handles incoming push messages by logging the sender and selected data fields, then pulling the
 * notification body and four payment-related data values out of the message. It hands them to
 * showPaymentNotification, which first writes them into shared preferences through ClsGeneral,
 * together with fixed "isfcm", "mix" and "from" flags. It then posts a notification whose tap
 * opens PaymentPage. The intent carries no extras, so these values travel from the message to the
 * opened screen only through the stored preferences.
 */
package ba.pujanpujari.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.payment.PaymentPage;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onCreate() {
        // Obtains the LocalBroadcastManager singleton but discards it, so no receiver is
        // registered and nothing is broadcast here.
        LocalBroadcastManager.getInstance(this);

    }



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Data fields are logged only when the map is non-empty; a missing key logs the text
        // "null", because concatenating a null String yields "null".
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "booking id: " + remoteMessage.getData().get("booking_id"));
            Log.d(TAG, "user_id: " + remoteMessage.getData().get("user_id"));
            Log.d(TAG, "mobile_number: " + remoteMessage.getData().get("mobile_number"));
            Log.d(TAG, "total_amount: " + remoteMessage.getData().get("total_amount"));
            Log.d(TAG, "statusCode: " + remoteMessage.getData().get("statusCode"));
            Log.d (TAG, "user_name: " + remoteMessage.getData ().get ("user_name"));
            Log.d (TAG, "advance_amount: " + remoteMessage.getData ().get ("advance_amount"));
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }


        // Data-only messages carry no notification payload
        String message = remoteMessage.getNotification () != null ? remoteMessage.getNotification ().getBody () : null;
        // Absent keys give null from the data map, and those nulls are passed on and stored
        // unchanged.
        String advance_amount = remoteMessage.getData ().get ("advance_amount");
        String totalamount = remoteMessage.getData ().get ("total_amount");
        String booking_id = remoteMessage.getData ().get ("booking_id");
        String statusCode = remoteMessage.getData ().get ("statusCode");

        // Runs for every message, so a data-only message still posts a notification, with null
        // content text.
        showPaymentNotification (message,advance_amount,totalamount,booking_id,statusCode);



    }




    /**
     * Callback contract taking a cancel flag plus booking and user fields; nothing in this class
     * implements or invokes it.
     */
    public interface AcceptRequest {
        public void accept(boolean cancel, String booking_id, String user_id, String user_mobile, String name, String mode_of_payment);
    }


      /**
       * Each preference key is overwritten on every call, so only the most recent message's values
       * survive, and they are stored before the notification is built.
       */
      private void showPaymentNotification(String msgbody, String advance_amount, String totalAmount, String booking_id, String statusCode) {

          ClsGeneral.setPreferences (MyFirebaseMessagingService.this,"isfcm","yes");
          ClsGeneral.setPreferences (MyFirebaseMessagingService.this,"advance_amount",advance_amount);
          ClsGeneral.setPreferences (MyFirebaseMessagingService.this,"total_amount",totalAmount);
          ClsGeneral.setPreferences (MyFirebaseMessagingService.this,"mix","yes");
          ClsGeneral.setPreferences (MyFirebaseMessagingService.this,"from","fcm");
          ClsGeneral.setPreferences (MyFirebaseMessagingService.this,"booking_id",booking_id);
          ClsGeneral.setPreferences (MyFirebaseMessagingService.this,"statusCode",statusCode);

        Intent intent = new Intent(this, PaymentPage.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if PaymentPage is already in the task, the activities
        // above it are removed instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle("PujaNPujari")
                        .setContentText(msgbody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Running this on every message is harmless, because re-creating an existing channel
            // id keeps that channel's current importance.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 makes each new notification replace the one still showing rather than
        // adding a second.
        notificationManager.notify(0, notificationBuilder.build());
    }


}
