/*
 * Describes one time slot as Gson decodes it from JSON, with its from and to times, an active
 * status, an id and audit fields, and carries it across Android components as a Parcelable.
 * PurohitBookingTimeSlotModel holds one of these under its slot_id key and parcels it with
 * writeParcelable. writeToParcel and the Parcel constructor move the eight string fields in the
 * same fixed order, and the two must stay matched.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurohitBookingSlotIdModel implements Parcelable {

    /**
     * Times are kept as the server's strings; nothing here parses them or checks that from_time
     * comes before to_time.
     */
    @SerializedName("from_time")
    String fromTime;
    @SerializedName("to_time")
    String toTime;
    /**
     * The status is text, not a boolean, so callers compare it as a string value.
     */
    @SerializedName("active_status")
    String activeStatus;
    @SerializedName("id")
    String id;
    @SerializedName("createdAt")
    String createdAt;
    @SerializedName("updatedAt")
    String updatedAt;
    @SerializedName("created_by")
    String createdBy;
    @SerializedName("updated_by")
    String updatedBy;

    /**
     * Reads the eight strings back in write order; a null written by writeString returns as null.
     */
    protected PurohitBookingSlotIdModel(Parcel in) {
        fromTime = in.readString();
        toTime = in.readString();
        activeStatus = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        createdBy = in.readString();
        updatedBy = in.readString();
    }

    /**
     * Android locates this field by name when unparceling, including when readParcelable runs in
     * PurohitBookingTimeSlotModel.
     */
    public static final Creator<PurohitBookingSlotIdModel> CREATOR = new Creator<PurohitBookingSlotIdModel>() {
        @Override
        public PurohitBookingSlotIdModel createFromParcel(Parcel in) {
            return new PurohitBookingSlotIdModel(in);
        }

        @Override
        public PurohitBookingSlotIdModel[] newArray(int size) {
            return new PurohitBookingSlotIdModel[size];
        }
    };

    public String getActive_status() {
        return activeStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreated_by() {
        return createdBy;
    }

    public String getFrom_time() {
        return fromTime;
    }

    public String getId() {
        return id;
    }

    public String getTo_time() {
        return toTime;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdated_by() {
        return updatedBy;
    }

    public void setActive_status(String active_status) {
        this.activeStatus = active_status;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreated_by(String created_by) {
        this.createdBy = created_by;
    }

    public void setFrom_time(String from_time) {
        this.fromTime = from_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTo_time(String to_time) {
        this.toTime = to_time;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdated_by(String updated_by) {
        this.updatedBy = updated_by;
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written, and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fromTime);
        parcel.writeString(toTime);
        parcel.writeString(activeStatus);
        parcel.writeString(id);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeString(createdBy);
        parcel.writeString(updatedBy);
    }
}
