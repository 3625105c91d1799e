/*
 * Reply to a booking request: Gson reads the status, the request id and a result string from the
 * keys named in the annotations.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class BookPurohitRequestModel {
	@SerializedName("apiStatus")String apiStatus;
	@SerializedName("request_id")String request_id;
	/**
	 * A plain string, so an object or array under this key makes Gson fail.
	 */
	@SerializedName("result")String result;
	
	public String getApiStatus() {
		return apiStatus;
	}
	public String getRequest_id() {
		return request_id;
	}
	public String getResult() {
		return result;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	

}
