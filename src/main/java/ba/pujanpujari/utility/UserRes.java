/*
 * Gson model for a login reply with apiStatus, newUser and otp, all kept as strings, so flags like
 * "true" are compared as text.
 */
package ba.pujanpujari.utility;

import com.google.gson.annotations.SerializedName;

public class UserRes {
    @SerializedName("apiStatus")
    private String apiStatus;

    @SerializedName("newUser")
    private String newUser;

    @SerializedName("otp")
    String otp;

    public String getOtp() {
        return otp;
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public String getNewUser() {
        return newUser;
    }
}
