/*
 * Models one puja entry in a category, parsed by Gson from SubCatModel's result list. It carries
 * image and language lists plus a selected flag. The selected flag has no SerializedName, so Gson
 * maps it only under its field name. As a Parcelable it writes seven strings, two typed lists and
 * then the flag as one byte. The Parcel constructor mirrors that order exactly.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubCatListModel implements Parcelable {

    @SerializedName("city_puja_id")
    String cityPujaId;
    @SerializedName("city_category_id")
    String cityCategoryId;
    @SerializedName("puja_name")
    String pujaName;
    @SerializedName("short_description")
    String shortDescription;
    @SerializedName("description")
    String description;
    @SerializedName("puja_id")
    String pujaId;
    /**
     * Rating is kept as text; any numeric display or sorting must parse it.
     */
    @SerializedName("rating")
    String rating;
    @SerializedName("puja_image")
    ArrayList<PujaImageListModel> pujaImage;
    /**
     * This flag is not annotated, so it is read from JSON only if a "selected" key is present;
     * otherwise it starts false and is changed through setSelected. It does travel through the
     * Parcel.
     */
    private boolean selected;
    @SerializedName("puja_languages")
    private ArrayList<SubCatLanguageModel> pujaLanguages;

    /**
     * Order is seven strings, images, languages, then the selected byte. The byte must stay last
     * to match writeToParcel, or it would be read from the middle of a list.
     */
    protected SubCatListModel(Parcel in) {
        cityPujaId = in.readString();
        cityCategoryId = in.readString();
        pujaName = in.readString();
        shortDescription = in.readString();
        description = in.readString();
        pujaId = in.readString();
        rating = in.readString();
        pujaImage = in.createTypedArrayList(PujaImageListModel.CREATOR);
        pujaLanguages = in.createTypedArrayList(SubCatLanguageModel.CREATOR);
        // Any nonzero byte means true. writeToParcel writes 1 for true and 0 for false, so true
        // round-trips as 1 and reads back as true.
        selected = in.readByte() != 0;
    }

    public static final Creator<SubCatListModel> CREATOR = new Creator<SubCatListModel>() {
        @Override
        public SubCatListModel createFromParcel(Parcel in) {
            return new SubCatListModel(in);
        }

        @Override
        public SubCatListModel[] newArray(int size) {
            return new SubCatListModel[size];
        }
    };

    public String getCity_category_id() {
        return cityCategoryId;
    }

    public String getCity_puja_id() {
        return cityPujaId;
    }

    public String getDescription() {
        return description;
    }

    public String getPuja_id() {
        return pujaId;
    }

    public ArrayList<PujaImageListModel> getPuja_image() {
        return pujaImage;
    }

    public ArrayList<SubCatLanguageModel> getPuja_languages() {
        return pujaLanguages;
    }

    public String getPuja_name() {
        return pujaName;
    }

    public String getRating() {
        return rating;
    }

    public String getShort_description() {
        return shortDescription;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCity_category_id(String city_category_id) {
        this.cityCategoryId = city_category_id;
    }

    public void setCity_puja_id(String city_puja_id) {
        this.cityPujaId = city_puja_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPuja_id(String puja_id) {
        this.pujaId = puja_id;
    }

    public void setPuja_image(ArrayList<PujaImageListModel> puja_image) {
        this.pujaImage = puja_image;
    }

    public void setPuja_languages(ArrayList<SubCatLanguageModel> puja_languages) {
        this.pujaLanguages = puja_languages;
    }

    public void setPuja_name(String puja_name) {
        this.pujaName = puja_name;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShort_description(String short_description) {
        this.shortDescription = short_description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors the constructor's order. Because Parcel has no writeBoolean used here, the flag is
     * written as the byte 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityPujaId);
        parcel.writeString(cityCategoryId);
        parcel.writeString(pujaName);
        parcel.writeString(shortDescription);
        parcel.writeString(description);
        parcel.writeString(pujaId);
        parcel.writeString(rating);
        parcel.writeTypedList(pujaImage);
        parcel.writeTypedList(pujaLanguages);
        parcel.writeByte((byte) (selected?1:0));
    }
}
