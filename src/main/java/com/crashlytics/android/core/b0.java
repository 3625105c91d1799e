/*
 * Reads and writes the always_send_reports_opt_in flag in a preference store. The static factory
 * first runs a one-time migration that copies the flag over from a second store built on the
 * CrashlyticsCore instance. It then marks the migration as complete.
 */
package com.crashlytics.android.core;

import android.annotation.SuppressLint;

import io.fabric.sdk.android.services.persistence.PreferenceStore;
import io.fabric.sdk.android.services.persistence.PreferenceStoreImpl;

/**
 * Edits are handed to save() instead of being committed in this class, so lint's commit check is
 * silenced.
 */
@SuppressLint("CommitPrefEdits")
class b0 {
  private final PreferenceStore a;

  public b0(PreferenceStore preferenceStore) {
    this.a = preferenceStore;
  }

  public static b0 a(PreferenceStore preferenceStore, CrashlyticsCore crashlyticsCore) {
    if (!preferenceStore.get().getBoolean("preferences_migration_complete", false)) {
      boolean migratedOptIn;
      final PreferenceStore crashlyticsPreferenceStore = new PreferenceStoreImpl(crashlyticsCore);
      // Copies only when the target store lacks the key and the source store has it, so an
      // existing value is never overwritten.
      migratedOptIn = !preferenceStore.get().contains("always_send_reports_opt_in") && crashlyticsPreferenceStore.get().contains("always_send_reports_opt_in");
      if (migratedOptIn) {
        boolean alwaysSendReports = crashlyticsPreferenceStore.get().getBoolean("always_send_reports_opt_in", false);
        preferenceStore.save(preferenceStore.edit().putBoolean("always_send_reports_opt_in", alwaysSendReports));
      }
      // This is set even when nothing was copied, so the migration check runs once per store.
      preferenceStore.save(preferenceStore.edit().putBoolean("preferences_migration_complete", true));
    }
    return new b0(preferenceStore);
  }

  void a(boolean alwaysSendReports) {
    a.save(
        a.edit().putBoolean("always_send_reports_opt_in", alwaysSendReports));
  }

  /**
   * Returns false when the flag was never saved.
   */
  boolean a() {
    return a.get()
        .getBoolean("always_send_reports_opt_in", false);
  }
}
