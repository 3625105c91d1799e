/*
 * Holds one image entry for a puja: the puja it belongs to, the image reference, a default_image
 * value and server timestamps, all as Strings. Gson fills the fields from the keys in the
 * annotations. A Parcel round trip goes through writeToParcel and the matching constructor, wired
 * in by CREATOR.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PujaImageListModel implements Parcelable {
    @SerializedName("puja_id")
    String pujaId;

    @SerializedName("puja_image")
    String pujaImage;

    /**
     * Kept as a String, so whatever the server sends for default_image, for example "1" or "true",
     * reaches callers unchanged and they must interpret it.
     */
    @SerializedName("default_image")
    String defaultImage;

    @SerializedName("id")
    String recordId;

    @SerializedName("createdAt")
    String createdAt;

    @SerializedName("updatedAt")
    String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDefault_image() {
        return defaultImage;
    }

    /**
     * Exposes the field mapped from the server's "id" key.
     */
    public String getId() {
        return recordId;
    }

    public String getPuja_id() {
        return pujaId;
    }

    public String getPuja_image() {
        return pujaImage;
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

    public void setId(String id) {
        this.recordId = id;
    }

    public void setPuja_id(String puja_id) {
        this.pujaId = puja_id;
    }

    public void setPuja_image(String puja_image) {
        this.pujaImage = puja_image;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Reads six strings in the same order writeToParcel writes them, pujaId through updatedAt; a
     * mismatch would assign values to the wrong fields without any error.
     */
    protected PujaImageListModel(Parcel in) {
        pujaId = in.readString();
        pujaImage = in.readString();
        defaultImage = in.readString();
        recordId = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pujaId);
        dest.writeString(pujaImage);
        dest.writeString(defaultImage);
        dest.writeString(recordId);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }

    public static final Creator<PujaImageListModel> CREATOR = new Creator<PujaImageListModel>() {
        @Override
        public PujaImageListModel createFromParcel(Parcel in) {
            return new PujaImageListModel(in);
        }

        @Override
        public PujaImageListModel[] newArray(int size) {
            return new PujaImageListModel[size];
        }
    };
}
