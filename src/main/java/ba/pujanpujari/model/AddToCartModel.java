package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class AddToCartModel {
	@SerializedName("apiStatus")String apiStatus;
	@SerializedName("cartQuantity")String cartQuantity;

	public String getApiStatus() {
		return apiStatus;
	}
	/**
	 * Despite its name, this getter and setResult below read and write the cartQuantity key, not a
	 * "result" key.
	 */
	public String getResult() {
		return cartQuantity;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setResult(String cartQuantity) {
		this.cartQuantity = cartQuantity;
	}
}
