/*
 * Holds one product image record as Gson parses it from a product's product_images array, with
 * every value, including the id and timestamps, kept as a String. It is Parcelable so it can
 * travel inside a parcelled ShopSubListModel, whose constructor rebuilds it through CREATOR. The
 * Parcel constructor reads the seven strings in the order writeToParcel writes them.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShopSubcatImageListModel implements Parcelable {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_image")
    private String productImage;
    @SerializedName("delete_status")
    private String deleteStatus;
    @SerializedName("id")
    private String id;
    /**
     * Timestamps stay as raw text; no parsing or time-zone handling happens here.
     */
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("updatedAt")
    private String updatedAt;
    /**
     * Unlike the private fields above, this field is package-visible, but Gson still fills it
     * through its SerializedName key.
     */
    @SerializedName("default_image")
    String defaultImage;

    /**
     * Reads seven strings in writeToParcel's order; adding a field means appending it at the same
     * position in both methods.
     */
    protected ShopSubcatImageListModel(Parcel in) {
        productId = in.readString();
        productImage = in.readString();
        deleteStatus = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        defaultImage = in.readString();
    }

    /**
     * ShopSubListModel passes this CREATOR to createTypedArrayList to rebuild its productImages
     * list.
     */
    public static final Creator<ShopSubcatImageListModel> CREATOR = new Creator<ShopSubcatImageListModel>() {
        @Override
        public ShopSubcatImageListModel createFromParcel(Parcel in) {
            return new ShopSubcatImageListModel(in);
        }

        @Override
        public ShopSubcatImageListModel[] newArray(int size) {
            return new ShopSubcatImageListModel[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDefault_image() {
        return defaultImage;
    }

    public String getDelete_status() {
        return deleteStatus;
    }

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return productId;
    }

    public String getProduct_image() {
        return productImage;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }


    public void setDefault_image(String default_image) {
        this.defaultImage = default_image;
    }

    public void setDelete_status(String delete_status) {
        this.deleteStatus = delete_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_id(String product_id) {
        this.productId = product_id;
    }

    public void setProduct_image(String product_image) {
        this.productImage = product_image;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings in constructor order; nulls round-trip as null and the flags are
     * unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productId);
        parcel.writeString(productImage);
        parcel.writeString(deleteStatus);
        parcel.writeString(id);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(defaultImage);
    }
}
