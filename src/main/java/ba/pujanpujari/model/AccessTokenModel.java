/*
 * Holds a token response that Gson fills from JSON, each field bound to the key named in its
 * annotation; the getters and setters only read and write those fields.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class AccessTokenModel {
	@SerializedName("access_token")String access_token;
	/**
	 * Kept as a String, so a JSON number such as 3600 is read as "3600"; callers must parse it
	 * before doing arithmetic.
	 */
	@SerializedName("expires_in")String expires_in;
	@SerializedName("token_type")String token_type;
	@SerializedName("scope")String scope;


	public String getAccess_token() {
		return access_token;
	}
	public String getExpires_in() {
		return expires_in;
	}
	public String getScope() {
		return scope;
	}
	public String getToken_type() {
		return token_type;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}
	public void setScope(String scope) {
		this.scope = scope;
	}
	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}
}
