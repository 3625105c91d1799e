/*
 * Describes one availability slot: the availability and slot ids, an available_type value, a
 * record id and a selected flag. The four strings come from JSON through Gson, while selected can
 * be set through the public constructor or setSelected. A Parcel round trip carries the flag too,
 * and PuroHitAvailability uses this class's CREATOR to rebuild its nested list.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PuroHitAvailabilityDetails implements Parcelable {
    @SerializedName("availability_id")
    String availabilityId;

    @SerializedName("slot_id")
    String slotId;

    @SerializedName("available_type")
    String availableType;

    @SerializedName("id")
    String recordId;

    private boolean selected;

    /**
     * Sets only type, selection and slot id; availabilityId and recordId stay null, so objects
     * made this way have no server ids.
     */
    public PuroHitAvailabilityDetails(String availableType, boolean selected, String slotId) {
        this.availableType = availableType;
        this.selected = selected;
        this.slotId = slotId;
    }

    public String getAvailability_id() {
        return availabilityId;
    }

    public String getAvailable_type() {
        return availableType;
    }

    public String getId() {
        return recordId;
    }

    public String getSlot_id() {
        return slotId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAvailability_id(String availability_id) {
        this.availabilityId = availability_id;
    }

    public void setAvailable_type(String available_type) {
        this.availableType = available_type;
    }

    public void setId(String id) {
        this.recordId = id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSlot_id(String slot_id) {
        this.slotId = slot_id;
    }

    /**
     * Reads the strings in write order and then one byte, which is turned back into a boolean: 1
     * gives true, 0 gives false.
     */
    protected PuroHitAvailabilityDetails(Parcel in) {
        availabilityId = in.readString();
        slotId = in.readString();
        availableType = in.readString();
        recordId = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(availabilityId);
        dest.writeString(slotId);
        dest.writeString(availableType);
        dest.writeString(recordId);
        // Parcel here has no boolean write, so the flag is stored as a byte, 1 for true and 0 for
        // false, and must stay the last value to match the constructor.
        dest.writeByte((byte) (selected ? 1 : 0));

    }

    public static final Creator<PuroHitAvailabilityDetails> CREATOR = new Creator<PuroHitAvailabilityDetails>() {
        @Override
        public PuroHitAvailabilityDetails createFromParcel(Parcel in) {
            return new PuroHitAvailabilityDetails(in);
        }

        @Override
        public PuroHitAvailabilityDetails[] newArray(int size) {
            return new PuroHitAvailabilityDetails[size];
        }
    };
}
