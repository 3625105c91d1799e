/*
 * Top-level Gson response for the shop product list: an apiStatus string plus a result list of
 * ShopSubListModel entries.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShopSubCatModel {
    @SerializedName("apiStatus")
    private String apiStatus;
    @SerializedName("result")
    private ArrayList<ShopSubListModel> result;

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<ShopSubListModel> getResult() {
        return result;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setResult(ArrayList<ShopSubListModel> result) {
        this.result = result;
    }
}
