/*
 * Request body for booking a purohit: the app fills the fields through the setters and Gson writes
 * each one under the key in its annotation, with the slot list as a JSON array of slot_id objects.
 * Every value is a string, so the JSON carries them as quoted text. Fields left unset are null,
 * and Gson by default leaves them out of the JSON instead of writing null.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateJsonArrayForBookPurohit {
	@SerializedName("booking_date")String booking_date;
	@SerializedName("device_type")String device_type;
	@SerializedName("purohit_id")String purohit_id;
	@SerializedName("language_id")String language_id;
	@SerializedName("puja_id")String puja_id;
	@SerializedName("address")String address;
	@SerializedName("address1")String address1;
	@SerializedName("land_mark")String land_mark;
	/**
	 * Latitude and longitude go out as strings, so a reading such as 22.57 is written as "22.57",
	 * not as a JSON number.
	 */
	@SerializedName("latitude")String latitude;
	@SerializedName("longitude")String longitude;
	/**
	 * Each BookPurohitBookindSlot becomes one object with a slot_id key; an empty list writes []
	 * while a null list is skipped by default.
	 */
	@SerializedName("booking_slot")ArrayList<BookPurohitBookindSlot> booking_slot;


	public String getAddress() {
		return address;
	}
	public String getAddress1() {
		return address1;
	}
	public String getBooking_date() {
		return booking_date;
	}
	public ArrayList<BookPurohitBookindSlot> getBooking_slot() {
		return booking_slot;
	}
	public String getDevice_type() {
		return device_type;
	}
	public String getLand_mark() {
		return land_mark;
	}
	public String getLanguage_id() {
		return language_id;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}

	public String getPuja_id() {
		return puja_id;
	}
	public String getPurohit_id() {
		return purohit_id;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	public void setBooking_date(String booking_date) {
		this.booking_date = booking_date;
	}
	public void setBooking_slot(ArrayList<BookPurohitBookindSlot> booking_slot) {
		this.booking_slot = booking_slot;
	}
	public void setDevice_type(String device_type) {
		this.device_type = device_type;
	}
	public void setLand_mark(String land_mark) {
		this.land_mark = land_mark;
	}
	public void setLanguage_id(String language_id) {
		this.language_id = language_id;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setPuja_id(String puja_id) {
		this.puja_id = puja_id;
	}
	public void setPurohit_id(String purohit_id) {
		this.purohit_id = purohit_id;
	}
}
