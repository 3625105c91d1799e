/*
 * Stand-in for the Crashlytics kit: started through Fabric.with; there is no report service here.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
