/*
 * One category in a category list, read by Gson from the keys in the annotations, with a
 * constructor that sets only the name and the image.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class CategoryListModel {
    @SerializedName("city_id")
    private String city_id;

    @SerializedName("category_id")
    private String category_id;
    /**
     * Unlike the other fields this one is package-private, so code in the same package can read it
     * without the getter.
     */
    @SerializedName("city_category_id")
    String city_category_id;
    @SerializedName("category_name")
    private String category_name;
    @SerializedName("category_image")
    private String category_image;

    /**
     * Leaves the three id fields null; Gson does not need this constructor and can build an
     * instance without running it, so it runs only when the app itself creates a category.
     */
    public CategoryListModel(String category_name, String category_image) {
        this.category_name = category_name;
        this.category_image = category_image;
    }

    public String getCategory_id() {
        return category_id;
    }
    public String getCategory_image() {
        return category_image;
    }
    public String getCategory_name() {
        return category_name;
    }
    public String getCity_category_id() {
        return city_category_id;
    }
    public String getCity_id() {
        return city_id;
    }
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }
    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
    public void setCity_category_id(String city_category_id) {
        this.city_category_id = city_category_id;
    }
    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
