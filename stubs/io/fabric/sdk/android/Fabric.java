/*
 * Stand-in for Fabric: there is no report service here, so starting kits only hands each one
 * the application Context.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static final Logger LOGGER = new Logger();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        Context appContext = context.getApplicationContext();
        for (Kit kit : kits) {
            kit.attach(appContext);
        }
        return new Fabric();
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
