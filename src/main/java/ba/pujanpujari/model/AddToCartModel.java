/*
 * Reply to an add-to-cart call: Gson reads the status and the new cart quantity, both as strings,
 * from the keys named in the annotations.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class AddToCartModel {
	@SerializedName("apiStatus")String apiStatus;
	@SerializedName("cartQuantity")String cartQuantity;

	public String getApiStatus() {
		return apiStatus;
	}
	public String getCartQuantity() {
		return cartQuantity;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setCartQuantity(String cartQuantity) {
		this.cartQuantity = cartQuantity;
	}
}
