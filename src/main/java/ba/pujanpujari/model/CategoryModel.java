/*
 * Category reply: Gson fills the status and turns the JSON array under result into
 * CategoryListModel items.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryModel {
	@SerializedName("apiStatus")private String apiStatus;
	/**
	 * Named categories in code but read from the result key; null when that key is absent.
	 */
	@SerializedName("result")private ArrayList<CategoryListModel> categories;


	public String getApiStatus() {
		return apiStatus;
	}

	public ArrayList<CategoryListModel> getResult() {
		return categories;
	}

	public void setApiStatus(String apiStatus) {
		this.apiStatus = apiStatus;
	}

	public void setResult(ArrayList<CategoryListModel> categories) {
		this.categories = categories;
	}
}
