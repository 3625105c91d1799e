/*
 * Banner reply: Gson fills the status and turns the JSON array under result into BannerResult
 * items, which getResult hands back as is; the list is null if the key is missing.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeBannerModel {
	@SerializedName("apiStatus")String apiStatus;
	@SerializedName("result")ArrayList<BannerResult> banners;


	public String getApiStatus() {
		return apiStatus;
	}
	public ArrayList<BannerResult> getResult() {
		return banners;
	}
	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}
	public void setResult(ArrayList<BannerResult> banners) {
		this.banners = banners;
	}
}
