/*
 * One banner in the home banner list, filled by Gson from the keys in the annotations;
 * HomeBannerModel holds a list of these.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class BannerResult {
	@SerializedName("banner_type")String banner_type;
	/**
	 * Whatever string the server sends for the image; nothing here checks or builds it.
	 */
	@SerializedName("banner_image")String banner_image;
	/**
	 * A string, so whatever flag value the server uses must be compared as text.
	 */
	@SerializedName("active_status")String active_status;
	@SerializedName("id")String id;
	/**
	 * Both timestamps stay as raw strings; nothing here parses them into dates.
	 */
	@SerializedName("createdAt")String createdAt;
	@SerializedName("updatedAt")String updatedAt;


	public String getActive_status() {
		return active_status;
	}
	public String getBanner_image() {
		return banner_image;
	}
	public String getBanner_type() {
		return banner_type;
	}
	public String getCreatedAt() {
		return createdAt;
	}
	public String getId() {
		return id;
	}
	public String getUpdatedAt() {
		return updatedAt;
	}
	public void setActive_status(String active_status) {
		this.active_status = active_status;
	}
	public void setBanner_image(String banner_image) {
		this.banner_image = banner_image;
	}
	public void setBanner_type(String banner_type) {
		this.banner_type = banner_type;
	}
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}
}
