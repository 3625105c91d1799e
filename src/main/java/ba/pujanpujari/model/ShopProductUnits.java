/*
 * Maps one purchasable unit of a shop product from Gson JSON, with each field bound to its
 * snake_case key, and carries it between Android components as a Parcelable. Every value is kept
 * as a String, including quantities, prices and the discount percentage, so callers must parse
 * them before doing arithmetic. The Parcel constructor and writeToParcel must stay in step: both
 * handle the same ten strings in the same order, and CREATOR rebuilds instances through that
 * constructor. ShopSubListModel holds a list of these and rebuilds it through CREATOR.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopProductUnits implements Parcelable {

    @SerializedName("unit_name")
    String unitName;
    @SerializedName("product_unit_id")
    String productUnitId;
    @SerializedName("description")
    String description;
    /**
     * Quantities arrive and stay as text, for example "5", so comparing available with cart
     * quantity needs parsing first.
     */
    @SerializedName("available_quantity")
    String availableQuantity;
    @SerializedName("cart_quantity")
    String cartQuantity;
    @SerializedName("order_item_id")
    String orderItemId;
    @SerializedName("rating")
    String rating;
    @SerializedName("product_price")
    String productPrice;
    /**
     * Nothing in this class derives totalPrice from productPrice and cartQuantity; it holds only
     * what Gson parsed or a setter stored.
     */
    @SerializedName("total_price")
    String totalPrice;
    @SerializedName("discount_percentage")
    String discountPercentage;

    /**
     * Parcel data has no field tags, so this read order must match writeToParcel exactly. Swapping
     * two writes would shift every later value; for example, rating would land in productPrice.
     */
    protected ShopProductUnits(Parcel in) {
        unitName = in.readString();
        productUnitId = in.readString();
        description = in.readString();
        availableQuantity = in.readString();
        cartQuantity = in.readString();
        orderItemId = in.readString();
        rating = in.readString();
        productPrice = in.readString();
        totalPrice = in.readString();
        discountPercentage = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR when unparcelling, and ShopSubListModel's
     * constructor passes it to createTypedArrayList.
     */
    public static final Creator<ShopProductUnits> CREATOR = new Creator<ShopProductUnits>() {
        @Override
        public ShopProductUnits createFromParcel(Parcel in) {
            return new ShopProductUnits(in);
        }

        @Override
        public ShopProductUnits[] newArray(int size) {
            return new ShopProductUnits[size];
        }
    };

    public String getAvailable_quantity() {
        return availableQuantity;
    }

    public String getCart_quantity() {
        return cartQuantity;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount_percentage() {
        return discountPercentage;
    }

    public String getOrder_item_id() {
        return orderItemId;
    }

    public String getProduct_price() {
        return productPrice;
    }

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

    public void setCart_quantity(String cart_quantity) {
        this.cartQuantity = cart_quantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discountPercentage = discount_percentage;
    }

    public void setOrder_item_id(String order_item_id) {
        this.orderItemId = order_item_id;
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

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten strings in constructor order and ignores the flags argument. Null strings are
     * allowed and read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(unitName);
        parcel.writeString(productUnitId);
        parcel.writeString(description);
        parcel.writeString(availableQuantity);
        parcel.writeString(cartQuantity);
        parcel.writeString(orderItemId);
        parcel.writeString(rating);
        parcel.writeString(productPrice);
        parcel.writeString(totalPrice);
        parcel.writeString(discountPercentage);
    }
}
