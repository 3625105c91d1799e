/*
 * Links a booking to one slot. It stores the booking id, its own id and timestamps as strings,
 * plus the nested slot object that Gson fills from the slot_id key. PurohitBookingListResultModel
 * parcels a list of these, and each entry parcels its slot in turn, so the write and read order
 * here must match.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurohitBookingTimeSlotModel implements Parcelable {

    @SerializedName("purohit_booking_id")
    String purohitBookingId;
    @SerializedName("id")
    String id;
    @SerializedName("createdAt")
    String createdAt;
    @SerializedName("updatedAt")
    String updatedAt;
    /**
     * Despite the key name, this holds a whole PurohitBookingSlotIdModel object, so getSlot_id
     * returns that object and not an id string.
     */
    @SerializedName("slot_id")
    PurohitBookingSlotIdModel slot;

    protected PurohitBookingTimeSlotModel(Parcel in) {
        purohitBookingId = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // The slot type's class loader lets readParcelable resolve the class name that
        // writeParcelable stored; a null slot round-trips as null.
        slot = in.readParcelable(PurohitBookingSlotIdModel.class.getClassLoader());
    }

    public static final Creator<PurohitBookingTimeSlotModel> CREATOR = new Creator<PurohitBookingTimeSlotModel>() {
        @Override
        public PurohitBookingTimeSlotModel createFromParcel(Parcel in) {
            return new PurohitBookingTimeSlotModel(in);
        }

        @Override
        public PurohitBookingTimeSlotModel[] newArray(int size) {
            return new PurohitBookingTimeSlotModel[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getPurohit_booking_id() {
        return purohitBookingId;
    }

    public PurohitBookingSlotIdModel getSlot_id() {
        return slot;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPurohit_booking_id(String purohit_booking_id) {
        this.purohitBookingId = purohit_booking_id;
    }

    public void setSlot_id(PurohitBookingSlotIdModel slot_id) {
        this.slot = slot_id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(purohitBookingId);
        parcel.writeString(id);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeParcelable(slot,i);
    }
}
