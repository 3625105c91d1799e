/*
 * Represents one user's availability on one date, with a nested list of PuroHitAvailabilityDetails
 * slot entries. Gson fills the fields, including the nested list, from the annotated keys.
 * writeToParcel writes the three strings and then the typed list; the Parcel constructor reads
 * them back in that order and rebuilds the list through PuroHitAvailabilityDetails.CREATOR.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PuroHitAvailability implements Parcelable {
    @SerializedName("user_id")
    String userId;

    @SerializedName("date")
    String date;

    @SerializedName("id")
    String recordId;

    /**
     * Each element is a PuroHitAvailabilityDetails, so parcelling this object also parcels every
     * slot entry, including its selected flag.
     */
    @SerializedName("availability_details")
    ArrayList<PuroHitAvailabilityDetails> availabilityDetails;

    public ArrayList<PuroHitAvailabilityDetails> getAvailability_details() {
        return availabilityDetails;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return recordId;
    }

    public String getUser_id() {
        return userId;
    }

    public void setAvailability_details(ArrayList<PuroHitAvailabilityDetails> availability_details) {
        this.availabilityDetails = availability_details;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.recordId = id;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    /**
     * The list is read last because it was written last; createTypedArrayList uses the element
     * type's CREATOR, and a list written as null comes back as null.
     */
    protected PuroHitAvailability(Parcel in) {
        userId = in.readString();
        date = in.readString();
        recordId = in.readString();
        availabilityDetails = in.createTypedArrayList(PuroHitAvailabilityDetails.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(date);
        dest.writeString(recordId);
        // writeTypedList calls writeToParcel on each element, so the element class controls its
        // own part of the layout.
        dest.writeTypedList(availabilityDetails);
    }

    public static final Creator<PuroHitAvailability> CREATOR = new Creator<PuroHitAvailability>() {
        @Override
        public PuroHitAvailability createFromParcel(Parcel in) {
            return new PuroHitAvailability(in);
        }

        @Override
        public PuroHitAvailability[] newArray(int size) {
            return new PuroHitAvailability[size];
        }
    };
}
