/*
 * Stand-in for Fabric's PreferenceStoreImpl: the kit's SharedPreferences, named after the kit's
 * class.
 */
package io.fabric.sdk.android.services.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import io.fabric.sdk.android.Kit;

public class PreferenceStoreImpl implements PreferenceStore {

    private final SharedPreferences sharedPreferences;

    public PreferenceStoreImpl(Kit kit) {
        this.sharedPreferences = kit.getContext().getSharedPreferences(kit.getClass().getName(),
                Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences get() {
        return sharedPreferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return sharedPreferences.edit();
    }

    @Override
    public boolean save(SharedPreferences.Editor editor) {
        // Commits and returns its result; Fabric's own store calls apply and returns true.
        return editor.commit();
    }
}
