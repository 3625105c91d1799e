/*
 * Holds one temple entry, including its image list, as Gson parses it from TempleListModel's
 * result. Like TempleImageList it is not Parcelable, so passing it between components needs
 * another route than a Parcel.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TempleListResult {
    /**
     * Filled from temple_images; if that key is absent the list stays null rather than empty.
     */
    @SerializedName("temple_images")
    ArrayList<TempleImageList> templeImages;
    @SerializedName("temple_name")
    String templeName;
    @SerializedName("short_description")
    String shortDescription;
    @SerializedName("description")
    String description;
    @SerializedName("rating")
    String rating;
    @SerializedName("id")
    String id;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getRating() {
        return rating;
    }

    public String getShort_description() {
        return shortDescription;
    }

    public ArrayList<TempleImageList> getTemple_images() {
        return templeImages;
    }

    public String getTemple_name() {
        return templeName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setShort_description(String short_description) {
        this.shortDescription = short_description;
    }

    public void setTemple_images(ArrayList<TempleImageList> temple_images) {
        this.templeImages = temple_images;
    }

    public void setTemple_name(String temple_name) {
        this.templeName = temple_name;
    }
}
