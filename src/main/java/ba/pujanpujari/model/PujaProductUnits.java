/*
 * Holds one sellable unit of a product as Gson maps it from JSON: unit name and id, description,
 * stock quantity, rating, product price, total price and discount percentage, all as Strings.
 * Unlike the Parcelable models, it has no Parcel support, so it cannot be placed in an Intent or
 * Bundle as a Parcelable.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class PujaProductUnits {
    @SerializedName("unit_name")
    String unitName;

    @SerializedName("product_unit_id")
    String productUnitId;

    @SerializedName("description")
    String description;

    /**
     * Quantity and rating are Strings, for example "12" or "4.5"; callers must parse them before
     * comparing or counting.
     */
    @SerializedName("available_quantity")
    String availableQuantity;

    @SerializedName("rating")
    String rating;

    @SerializedName("product_price")
    String productPrice;

    @SerializedName("total_price")
    String totalPrice;

    @SerializedName("discount_percentage")
    String discountPercentage;

    /**
     * An explicit no-argument constructor leaves every field null until Gson or the setters fill
     * it.
     */
    public PujaProductUnits() {
    }

    public String getAvailable_quantity() {
        return availableQuantity;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount_percentage() {
        return discountPercentage;
    }

    public String getProduct_price() {
        return productPrice;
    }

    /**
     * Returns the value from the "product_unit_id" key.
     */
    public String getProduct_unit_id() {
        return productUnitId;
    }

    public String getRating() {
        return rating;
    }

    public String getTotal_price() {
        return totalPrice;
    }

    public String getUnit_name() {
        return unitName;
    }

    public void setAvailable_quantity(String available_quantity) {
        this.availableQuantity = available_quantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discountPercentage = discount_percentage;
    }

    public void setProduct_price(String product_price) {
        this.productPrice = product_price;
    }

    public void setProduct_unit_id(String product_unit_id) {
        this.productUnitId = product_unit_id;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTotal_price(String total_price) {
        this.totalPrice = total_price;
    }

    public void setUnit_name(String unit_name) {
        this.unitName = unit_name;
    }


}
