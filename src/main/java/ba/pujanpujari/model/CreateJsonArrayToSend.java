/*
 * Request body for a puja order: a language unit, a date, a purohit count and a comment plus a
 * list of product lines, each written by Gson under the key in its annotation.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CreateJsonArrayToSend {
	@SerializedName("language_unit_id")String language_unit_id;
	@SerializedName("booking_date")String booking_date;
	/**
	 * Sent as a string, so a count of 2 goes out as "2".
	 */
	@SerializedName("purohit_count")String purohit_count;
	@SerializedName("user_comment")String user_comment;
	/**
	 * Each CreateJsonList entry becomes a product_unit_id and quantity pair inside the
	 * puja_product array.
	 */
	@SerializedName("puja_product")ArrayList<CreateJsonList> puja_product;

	public String getBooking_date() {
		return booking_date;
	}

	public String getLanguage_unit_id() {
		return language_unit_id;
	}

	public ArrayList<CreateJsonList> getPuja_product() {
		return puja_product;
	}

	public String getPurohit_count() {
		return purohit_count;
	}

	public String getUser_comment() {
		return user_comment;
	}

	public void setBooking_date(String booking_date) {
		this.booking_date = booking_date;
	}

	public void setLanguage_unit_id(String language_unit_id) {
		this.language_unit_id = language_unit_id;
	}

	public void setPuja_product(ArrayList<CreateJsonList> puja_product) {
		this.puja_product = puja_product;
	}

	public void setPurohit_count(String purohit_count) {
		this.purohit_count = purohit_count;
	}

	public void setUser_comment(String user_comment) {
		this.user_comment = user_comment;
	}

}
