/*
 * Same reply shape as AddToCartModel plus a result field, with every value read by Gson as a
 * string.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class AddToCartShopModel {
	@SerializedName("apiStatus")String apiStatus;
	@SerializedName("cartQuantity")String cartQuantity;
	/**
	 * A plain string rather than a nested object, so an object or array under this key makes Gson
	 * fail.
	 */
	@SerializedName("result")String result;

	public String getApiStatus() {
		return apiStatus;
	}
	public String getCartQuantity()
	{
		return cartQuantity;
	}
	public String getResult() {
		return result;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setCartQuantity(String cartQuantity)
	{
		this.cartQuantity = cartQuantity;
	}
	public void setResult(String result) {
		this.result = result;
	}
}
