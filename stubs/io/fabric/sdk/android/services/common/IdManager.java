/*
 * Stand-in for Fabric's IdManager: keeps one random identifier per app install in the app's
 * SharedPreferences.
 */
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class IdManager {

    private static final String PREFS_NAME = "io.fabric.sdk.android.IdManager";
    private static final String KEY_INSTALL_ID = "install_id";

    private final Context context;

    public IdManager(Context context) {
        this.context = context;
    }

    /**
     * Created on first use and returned unchanged after that.
     */
    public synchronized String getAppInstallIdentifier() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTALL_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }
}
