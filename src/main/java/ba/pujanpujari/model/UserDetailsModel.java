/*
 * Wraps a user API response as Gson maps it: apiStatus, a token, a newUser flag kept as a string,
 * and a nested UserDetails object. There is no setter for user, so only Gson fills it. getUser
 * returns null when the JSON has no user key.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class UserDetailsModel {
    @SerializedName("apiStatus")
    private String apiStatus;
    @SerializedName("token")
    private String token;
    @SerializedName("newUser")
    private String newUser;
    @SerializedName("user")
    private UserDetails user;
    public String getApiStatus() {
        return apiStatus;
    }

    public String getNewUser() {
        return newUser;
    }

    public String getToken() {
        return token;
    }

    public UserDetails getUser() {
        return user;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setNewUser(String newUser) {
        this.newUser = newUser;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
