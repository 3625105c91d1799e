/*
 * Holds one image record of a temple service, filled by Gson from the JSON keys named in the
 * SerializedName annotations and passed between Android components as a Parcelable. CREATOR
 * rebuilds instances from a Parcel through the protected constructor, and writeToParcel produces
 * that Parcel. A Parcel stores no field names, so the six strings must be read back in exactly the
 * order they were written. The getters and setters use snake_case names over camelCase fields.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TempleServiceImageList implements Parcelable {
    @SerializedName("service_id")
    String serviceId;
    @SerializedName("service_image")
    String serviceImage;
    @SerializedName("default_image")
    String defaultImage;
    @SerializedName("id")
    String id;
    @SerializedName("createdAt")
    String createdAt;
    @SerializedName("updatedAt")
    String updatedAt;

    /**
     * Reads the strings in the same order writeToParcel writes them: serviceId, serviceImage,
     * defaultImage, id, createdAt, updatedAt. Adding, removing or moving a field means changing
     * both methods the same way, or every later value lands in the wrong field.
     */
    protected TempleServiceImageList(Parcel in) {
        serviceId = in.readString();
        serviceImage = in.readString();
        defaultImage = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    public static final Creator<TempleServiceImageList> CREATOR = new Creator<TempleServiceImageList>() {
        @Override
        public TempleServiceImageList createFromParcel(Parcel in) {
            return new TempleServiceImageList(in);
        }

        @Override
        public TempleServiceImageList[] newArray(int size) {
            return new TempleServiceImageList[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDefault_image() {
        return defaultImage;
    }

    public String getId() {
        return id;
    }

    public String getService_id() {
        return serviceId;
    }

    public String getService_image() {
        return serviceImage;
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

    public void setService_id(String service_id) {
        this.serviceId = service_id;
    }

    public void setService_image(String service_image) {
        this.serviceImage = service_image;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only case this flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(serviceImage);
        dest.writeString(defaultImage);
        dest.writeString(id);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
    }
}
