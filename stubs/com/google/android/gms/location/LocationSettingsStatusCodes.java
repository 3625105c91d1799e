/*
 * Stand-in for Play services' LocationSettingsStatusCodes: the served common codes (SUCCESS,
 * RESOLUTION_REQUIRED, ...) and the settings check's own.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class LocationSettingsStatusCodes extends CommonStatusCodes {

    /** The settings are not met and can't be changed from here. */
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}
