/*
 * Stand-in for Play services' SmsRetrieverClient. The Play services host that reads incoming SMS
 * is absent here: starting succeeds, and a retrieved SMS is whatever SMS_RETRIEVED broadcast the
 * device (or a test) sends.
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {

    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
