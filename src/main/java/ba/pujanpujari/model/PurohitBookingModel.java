/*
 * Maps a token response from JSON onto string fields through Gson: the access token, its lifetime
 * in expires_in, the token type and the scope. The lifetime stays as text and must be parsed
 * before any expiry arithmetic. The class is not Parcelable, so it cannot be written into a Parcel
 * as it is.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class PurohitBookingModel {

    @SerializedName("access_token")
    String accessToken;
    @SerializedName("expires_in")
    String expiresIn;
    @SerializedName("token_type")
    String tokenType;
    @SerializedName("scope")
    String scope;

    public String getAccess_token() {
        return accessToken;
    }

    public String getExpires_in() {
        return expiresIn;
    }

    public String getScope() {
        return scope;
    }

    public String getToken_type() {
        return tokenType;
    }

    public void setAccess_token(String access_token) {
        this.accessToken = access_token;
    }

    public void setExpires_in(String expires_in) {
        this.expiresIn = expires_in;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setToken_type(String token_type) {
        this.tokenType = token_type;
    }
}
