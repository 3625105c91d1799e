/*
 * Cart reply: Gson fills the totals, the quantity and the advance share as strings, and turns the
 * array under result into CartListItem entries; the class only holds and hands back these values.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CartList {
	@SerializedName("apiStatus")String apiStatus;

	/**
	 * Amounts arrive as strings; a JSON number such as 1500 becomes "1500", and callers parse them
	 * before any sum.
	 */
	@SerializedName("total_payable")String total_payable;
	@SerializedName("advance_payable")String advance_payable;
	@SerializedName("cartQuantity")String cartQuantity;
	/**
	 * Nothing here computes advance_payable from total_payable and this percentage; both come from
	 * the server as given.
	 */
	@SerializedName("advance_percentage")String advance_percentage;
	@SerializedName("result")ArrayList<CartListItem> result;

	public String getAdvance_payable() {
		return advance_payable;
	}

	public String getAdvance_percentage() {
		return advance_percentage;
	}

	public String getApiStatus() {
		return apiStatus;
	}

	public String getCartQuantity() {
		return cartQuantity;
	}

	public ArrayList<CartListItem> getResult() {
		return result;
	}

	public String getTotal_payable() {
		return total_payable;
	}

	public void setAdvance_payable(String advance_payable) {
		this.advance_payable = advance_payable;
	}
	public void setAdvance_percentage(String advance_percentage) {
		this.advance_percentage = advance_percentage;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setCartQuantity(String cartQuantity) {
		this.cartQuantity = cartQuantity;
	}
	public void setResult(ArrayList<CartListItem> result) {
		this.result = result;
	}
	public void setTotal_payable(String total_payable) {
		this.total_payable = total_payable;
	}

}
