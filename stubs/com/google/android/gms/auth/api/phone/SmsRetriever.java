/*
 * Stand-in for Play services' SmsRetriever: the broadcast that carries a retrieved SMS, and the
 * client that starts listening for one.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

public final class SmsRetriever {

    /** Action of the broadcast sent when an SMS for the app was retrieved, or listening ended. */
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";

    /** Extra holding the outcome as a Status (SUCCESS or TIMEOUT). */
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    /** Extra holding the SMS text on SUCCESS. */
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
