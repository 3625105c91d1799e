/*
 * Stand-in for Firebase Crash Reporting: there is no report service here, so a logged message
 * goes to the device log only.
 */
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {

    private FirebaseCrash() {
    }

    public static void log(String message) {
        Log.i("FirebaseCrash", message);
    }
}
