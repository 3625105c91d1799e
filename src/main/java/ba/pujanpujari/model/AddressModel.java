/*
 * List form of an address reply: Gson fills the status and turns the JSON array under result into
 * AddressListModel items.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressModel {
	@SerializedName("apiStatus")String apiStatus;
	/**
	 * Null, not empty, when the reply has no result key; getResult hands back this same list.
	 */
	@SerializedName("result")ArrayList<AddressListModel> addressList;

	public String getApiStatus() {
		return apiStatus;
	}
	public ArrayList<AddressListModel> getResult() {
		return addressList;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setResult(ArrayList<AddressListModel> addressList) {
		this.addressList = addressList;
	}
}
