/*
 * Stand-in for Play services' LocationSettingsStates: the device's location state at the check.
 */
package com.google.android.gms.location;

public final class LocationSettingsStates {

    private final boolean locationUsable;

    public LocationSettingsStates(boolean locationUsable) {
        this.locationUsable = locationUsable;
    }

    public boolean isLocationUsable() {
        return locationUsable;
    }
}
