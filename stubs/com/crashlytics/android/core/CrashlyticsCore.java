/*
 * Stand-in for the Crashlytics core kit: a Kit whose Context backs its preference store; there is
 * no report service here.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
}
