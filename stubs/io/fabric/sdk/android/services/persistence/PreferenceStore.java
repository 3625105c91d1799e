/*
 * Stand-in for Fabric's PreferenceStore: a kit's preferences.
 */
package io.fabric.sdk.android.services.persistence;

import android.content.SharedPreferences;

public interface PreferenceStore {

    SharedPreferences get();

    SharedPreferences.Editor edit();

    /**
     * Writes the editor's changes; returns whether they were written.
     */
    boolean save(SharedPreferences.Editor editor);
}
