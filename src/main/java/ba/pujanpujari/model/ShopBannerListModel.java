/*
 * Holds one banner entry, an image reference and an id, as strings that Gson maps from
 * banner_image and id. The fields are private, so other code reaches them only through the
 * accessors.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class ShopBannerListModel {

    @SerializedName("banner_image")
    private String bannerImage;
    @SerializedName("id")
    private String id;

    public String getBanner_image() {
        return bannerImage;
    }

    public String getId() {
        return id;
    }

    public void setBanner_image(String banner_image) {
        this.bannerImage = banner_image;
    }

    public void setId(String id) {
        this.id = id;
    }
}
