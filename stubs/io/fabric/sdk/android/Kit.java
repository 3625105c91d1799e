/*
 * Stand-in for Fabric's Kit: a component started through Fabric.with, which hands it the
 * application Context.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    private Context context;

    void attach(Context context) {
        this.context = context;
    }

    /**
     * The application Context, or null before the kit was passed to {@link Fabric#with}.
     */
    public Context getContext() {
        return context;
    }
}
