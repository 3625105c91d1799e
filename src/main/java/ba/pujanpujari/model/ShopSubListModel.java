/*
 * Describes one shop product in a category, parsed by Gson from the entries of ShopSubCatModel's
 * result list. It nests its images (ShopSubcatImageListModel) and purchasable units
 * (ShopProductUnits). As a Parcelable, it writes six strings and then the two typed lists, and the
 * Parcel constructor reads them back in the same order. The element classes' CREATOR fields
 * rebuild the nested lists.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ShopSubListModel implements Parcelable {

    @SerializedName("city_product_id")
    String cityProductId;
    @SerializedName("city_category_id")
    String cityCategoryId;
    @SerializedName("product_name")
    String productName;
    @SerializedName("short_description")
    String shortDescription;
    @SerializedName("description")
    String description;
    @SerializedName("product_id")
    String productId;
    @SerializedName("product_images")
    private ArrayList<ShopSubcatImageListModel> productImages;
    @SerializedName("product_units")
    ArrayList<ShopProductUnits> productUnits;

    /**
     * Reads in exactly the order writeToParcel writes: six strings, then images, then units.
     * Reordering either side corrupts every field after the change.
     */
    protected ShopSubListModel(Parcel in) {
        cityProductId = in.readString();
        cityCategoryId = in.readString();
        productName = in.readString();
        shortDescription = in.readString();
        description = in.readString();
        productId = in.readString();
        // createTypedArrayList gives null when a null list was written and an empty list when an
        // empty one was, so callers still need a null check after unparcelling.
        productImages = in.createTypedArrayList(ShopSubcatImageListModel.CREATOR);
        productUnits = in.createTypedArrayList(ShopProductUnits.CREATOR);
    }

    public static final Creator<ShopSubListModel> CREATOR = new Creator<ShopSubListModel>() {
        @Override
        public ShopSubListModel createFromParcel(Parcel in) {
            return new ShopSubListModel(in);
        }

        @Override
        public ShopSubListModel[] newArray(int size) {
            return new ShopSubListModel[size];
        }
    };

    public String getCity_category_id() {
        return cityCategoryId;
    }

    public String getCity_product_id() {
        return cityProductId;
    }

    public String getDescription() {
        return description;
    }

    public String getProduct_id() {
        return productId;
    }

    public ArrayList<ShopSubcatImageListModel> getProduct_images() {
        return productImages;
    }

    public String getProduct_name() {
        return productName;
    }

    public ArrayList<ShopProductUnits> getProduct_units() {
        return productUnits;
    }

    public String getShort_description() {
        return shortDescription;
    }

    public void setCity_category_id(String city_category_id) {
        this.cityCategoryId = city_category_id;
    }

    public void setCity_product_id(String city_product_id) {
        this.cityProductId = city_product_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProduct_id(String product_id) {
        this.productId = product_id;
    }

    public void setProduct_images(ArrayList<ShopSubcatImageListModel> product_images) {
        this.productImages = product_images;
    }

    public void setProduct_name(String product_name) {
        this.productName = product_name;
    }

    public void setProduct_units(ArrayList<ShopProductUnits> product_units) {
        this.productUnits = product_units;
    }

    public void setShort_description(String short_description) {
        this.shortDescription = short_description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a count and then calls each element's own writeToParcel, so the field
     * order in ShopSubcatImageListModel and ShopProductUnits also has to stay consistent.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityProductId);
        parcel.writeString(cityCategoryId);
        parcel.writeString(productName);
        parcel.writeString(shortDescription);
        parcel.writeString(description);
        parcel.writeString(productId);
        parcel.writeTypedList(productImages);
        parcel.writeTypedList(productUnits);
    }
}
