/*
 * Holds a search response as Gson decodes it: an apiStatus string, the product array as
 * ShopSubListModel entries and the puja array as SubCatListModel entries. Either list is null when
 * its key is absent, so callers should check before iterating.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchModel {

    @SerializedName("apiStatus")
    String apiStatus;
    @SerializedName("product")
    ArrayList<ShopSubListModel> products;
    @SerializedName("puja")
    ArrayList<SubCatListModel> pujas;

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<ShopSubListModel> getProduct() {
        return products;
    }

    public ArrayList<SubCatListModel> getPuja() {
        return pujas;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setProduct(ArrayList<ShopSubListModel> products) {
        this.products = products;
    }

    public void setPuja(ArrayList<SubCatListModel> pujas) {
        this.pujas = pujas;
    }
}
