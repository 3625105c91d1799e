/*
 * Groups one product's id, name and descriptions with the list of its ShopProductUnits entries,
 * read by Gson from the "product_units" key. It is the element type of the result list in
 * PujaUnitListDetails.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PujaUnitList {
    @SerializedName("product_id")
    String productId;

    @SerializedName("product_name")
    String productName;
    @SerializedName("short_description")
    String shortDescription;
    @SerializedName("description")
    String description;
    /**
     * Null when the JSON omits "product_units"; callers iterating it should check for null first.
     */
    @SerializedName("product_units")
    ArrayList<ShopProductUnits> productUnits;

    public PujaUnitList() {
    }

    public String getDescription() {
        return description;
    }

    public String getProduct_id() {
        return productId;
    }

    public String getProduct_name() {
        return productName;
    }

    /**
     * Hands back the stored list itself, so changes the caller makes to it are seen by this
     * object.
     */
    public ArrayList<ShopProductUnits> getProduct_units() {
        return productUnits;
    }

    public String getShort_description() {
        return shortDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProduct_id(String product_id) {
        this.productId = product_id;
    }

    public void setProduct_name(String product_name) {
        this.productName = product_name;
    }

    /**
     * Keeps the given list reference as is, without copying it.
     */
    public void setProduct_units(ArrayList<ShopProductUnits> product_units) {
        this.productUnits = product_units;
    }

    public void setShort_description(String short_description) {
        this.shortDescription = short_description;
    }

}
