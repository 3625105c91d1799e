/*
 * Booking list reply: Gson fills the status and reads the JSON array under result into
 * MyBookingResult items, returned as is by getResult and null when absent.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyBookingModel {
	@SerializedName("apiStatus")String apiStatus;
	@SerializedName("result")ArrayList<MyBookingResult> bookings;

	public String getApiStatus() {
		return apiStatus;
	}
	public ArrayList<MyBookingResult> getResult() {
		return bookings;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setResult(ArrayList<MyBookingResult> bookings) {
		this.bookings = bookings;
	}
}
