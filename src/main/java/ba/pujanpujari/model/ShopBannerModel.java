/*
 * Wraps a banner response as Gson decodes it: an apiStatus string and a result list of
 * ShopBannerListModel entries. The getter returns the stored list itself, and result is null when
 * its key is missing.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShopBannerModel {

    @SerializedName("apiStatus")
    private String apiStatus;
    @SerializedName("result")
    private ArrayList<ShopBannerListModel> result;

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<ShopBannerListModel> getResult() {
        return result;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setResult(ArrayList<ShopBannerListModel> result) {
        this.result = result;
    }
}
