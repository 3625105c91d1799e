/*
 * Holds one temple image record from a temple_images array, with the id, flag and timestamps all
 * kept as Strings. It is not Parcelable, so it cannot be put in a Parcel the way the shop and puja
 * models can.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class TempleImageList {

    @SerializedName("temple_id")
    String templeId;
    @SerializedName("temple_image")
    String templeImage;
    /**
     * Kept as the raw string from JSON; this class gives it no boolean meaning, so callers decide
     * how to test it.
     */
    @SerializedName("default_image")
    String defaultImage;
    @SerializedName("id")
    String id;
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

    public String getId() {
        return id;
    }

    public String getTemple_id() {
        return templeId;
    }

    public String getTemple_image() {
        return templeImage;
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
        this.id = id;
    }

    public void setTemple_id(String temple_id) {
        this.templeId = temple_id;
    }

    public void setTemple_image(String temple_image) {
        this.templeImage = temple_image;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
