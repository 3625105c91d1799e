/*
 * Describes one temple service as Gson builds it from JSON: text fields, a list of priced units, a
 * list of images and one form-data object. The same object can be sent through a Parcel. The
 * constructor and writeToParcel walk the fields in one fixed order. First come nine strings, then
 * the unit list, the image list, and last the form data. The nested lists are written through
 * their own types' CREATOR and writeToParcel, so those classes must also keep their read and write
 * orders matched.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TempleServiceList implements Parcelable {
    @SerializedName("service_id")
    String serviceId;
    @SerializedName("service_name")
    String serviceName;
    @SerializedName("service_friendly_url")
    String serviceFriendlyUrl;
    @SerializedName("short_description")
    String shortDescription;
    @SerializedName("description")
    String description;
    @SerializedName("temple_id")
    String templeId;
    @SerializedName("meta_title")
    String metaTitle;
    @SerializedName("meta_description")
    String metaDescription;
    @SerializedName("meta_keywords")
    String metaKeywords;
    /**
     * Filled from the JSON array service_units. It stays null when that key is absent, because
     * Gson only sets fields it finds.
     */
    @SerializedName("service_units")
    ArrayList<TempleServiceUnit> serviceUnits;
    @SerializedName("service_images")
    ArrayList<TempleServiceImageList> serviceImages;
    @SerializedName("form_data")
    TempleServiceFormData formData;

    /**
     * The nine readString calls must match the nine writeString calls in writeToParcel one for
     * one. A mismatch shifts every later value into the wrong field, and the typed list reads that
     * follow would then misread the stream.
     */
    protected TempleServiceList(Parcel in) {
        serviceId = in.readString();
        serviceName = in.readString();
        serviceFriendlyUrl = in.readString();
        shortDescription = in.readString();
        description = in.readString();
        templeId = in.readString();
        metaTitle = in.readString();
        metaDescription = in.readString();
        metaKeywords = in.readString();
        // createTypedArrayList reads the length that writeTypedList wrote. A null list was written
        // as length -1 and comes back as null. An empty list comes back as a new empty ArrayList.
        serviceUnits = in.createTypedArrayList(TempleServiceUnit.CREATOR);
        serviceImages = in.createTypedArrayList(TempleServiceImageList.CREATOR);
        // readParcelable first reads the class name that writeParcelable stored, and loads it with
        // this class loader. A null formData comes back as null.
        formData = in.readParcelable(TempleServiceFormData.class.getClassLoader());
    }

    public static final Creator<TempleServiceList> CREATOR = new Creator<TempleServiceList>() {
        @Override
        public TempleServiceList createFromParcel(Parcel in) {
            return new TempleServiceList(in);
        }

        @Override
        public TempleServiceList[] newArray(int size) {
            return new TempleServiceList[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public TempleServiceFormData getForm_data() {
        return formData;
    }

    public String getMeta_description() {
        return metaDescription;
    }

    public String getMeta_keywords() {
        return metaKeywords;
    }

    public String getMeta_title() {
        return metaTitle;
    }

    public String getService_friendly_url() {
        return serviceFriendlyUrl;
    }

    public String getService_id() {
        return serviceId;
    }

    /**
     * Returns the list held by the field itself, so adding to or removing from it changes this
     * object's contents.
     */
    public ArrayList<TempleServiceImageList> getService_images() {
        return serviceImages;
    }

    public String getService_name() {
        return serviceName;
    }

    public ArrayList<TempleServiceUnit> getService_units() {
        return serviceUnits;
    }

    public String getShort_description() {
        return shortDescription;
    }

    public String getTemple_id() {
        return templeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setForm_data(TempleServiceFormData form_data) {
        this.formData = form_data;
    }

    public void setMeta_description(String meta_description) {
        this.metaDescription = meta_description;
    }

    public void setMeta_keywords(String meta_keywords) {
        this.metaKeywords = meta_keywords;
    }

    public void setMeta_title(String meta_title) {
        this.metaTitle = meta_title;
    }

    public void setService_friendly_url(String service_friendly_url) {
        this.serviceFriendlyUrl = service_friendly_url;
    }

    public void setService_id(String service_id) {
        this.serviceId = service_id;
    }

    public void setService_images(ArrayList<TempleServiceImageList> service_images) {
        this.serviceImages = service_images;
    }

    public void setService_name(String service_name) {
        this.serviceName = service_name;
    }

    public void setService_units(ArrayList<TempleServiceUnit> service_units) {
        this.serviceUnits = service_units;
    }

    public void setShort_description(String short_description) {
        this.shortDescription = short_description;
    }

    public void setTemple_id(String temple_id) {
        this.templeId = temple_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(serviceName);
        dest.writeString(serviceFriendlyUrl);
        dest.writeString(shortDescription);
        dest.writeString(description);
        dest.writeString(templeId);
        dest.writeString(metaTitle);
        dest.writeString(metaDescription);
        dest.writeString(metaKeywords);
        // These three writes must stay in this order and come after the strings, to match the
        // constructor: units, then images, then form data.
        dest.writeTypedList(serviceUnits);
        dest.writeTypedList(serviceImages);
        dest.writeParcelable(formData, flags);
    }
}
