/*
 * Stand-in for FirebaseUI's IdpResponse, the outcome of a sign-in flow carried in a result
 * Intent. The sign-in service is not rebuilt: a response exists only when a caller put one into
 * the Intent under EXTRA_RESPONSE.
 */
package com.firebase.ui.auth;

import android.content.Intent;

import java.io.Serializable;

public class IdpResponse implements Serializable {

    public static final String EXTRA_RESPONSE = "extra_idp_response";

    private final String phoneNumber;
    private final int errorCode;

    public IdpResponse(String phoneNumber, int errorCode) {
        this.phoneNumber = phoneNumber;
        this.errorCode = errorCode;
    }

    /**
     * Returns the response held by the result Intent, or null when there is none (a cancel).
     */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null) {
            return null;
        }
        return (IdpResponse) resultIntent.getSerializableExtra(EXTRA_RESPONSE);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
