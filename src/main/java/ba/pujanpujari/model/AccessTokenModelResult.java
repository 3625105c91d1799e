/*
 * Carries a token together with an order id and an amount, bound by Gson to the keys in the
 * annotations; no field is checked or derived here.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class AccessTokenModelResult {
	@SerializedName("access_token")String access_token;
	/**
	 * A string, not a number, so callers parse it themselves, and a missing key leaves it null.
	 */
	@SerializedName("amount")String amount;
	@SerializedName("order_id")String order_id;


	public String getAccess_token() {
		return access_token;
	}

	public String getAmount() {
		return amount;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

}
