/*
 * Holds a person's profile as the booking API returns it: first and last name, email, mobile
 * number, profile image and id, all as Strings. Gson fills the fields from the annotated JSON
 * keys, and the Parcelable members let the object be passed between components. writeToParcel and
 * the Parcel constructor handle the six fields in the same fixed order, and CREATOR connects that
 * constructor to Android's unparcelling.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurohitBookingDetailsModel implements Parcelable {
    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("email")
    String email;

    @SerializedName("mobile_number")
    String mobileNumber;

    /**
     * Kept as the server sends it; nothing here checks whether it is a full URL or a relative
     * path.
     */
    @SerializedName("profile_image")
    String profileImage;

    @SerializedName("id")
    String recordId;

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return firstName;
    }

    /**
     * Returns the value of the "id" key.
     */
    public String getId() {
        return recordId;
    }

    public String getLast_name() {
        return lastName;
    }

    public String getMobile_number() {
        return mobileNumber;
    }

    public String getProfile_image() {
        return profileImage;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.firstName = first_name;
    }

    public void setId(String id) {
        this.recordId = id;
    }

    public void setLast_name(String last_name) {
        this.lastName = last_name;
    }

    public void setMobile_number(String mobile_number) {
        this.mobileNumber = mobile_number;
    }

    public void setProfile_image(String profile_image) {
        this.profileImage = profile_image;
    }

    /**
     * Reads firstName, lastName, email, mobileNumber, profileImage and recordId in that order,
     * matching writeToParcel; a null written for any of them comes back as null.
     */
    protected PurohitBookingDetailsModel(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        mobileNumber = in.readString();
        profileImage = in.readString();
        recordId = in.readString();
    }

    /**
     * Zero tells Android the parcel contains no file descriptors, only strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the parcel format; keep it in step with the Parcel constructor whenever a
     * field is added or moved.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(mobileNumber);
        dest.writeString(profileImage);
        dest.writeString(recordId);
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild
     * PurohitBookingDetailsModel objects from a Parcel.
     */
    public static final Creator<PurohitBookingDetailsModel> CREATOR = new Creator<PurohitBookingDetailsModel>() {
        @Override
        public PurohitBookingDetailsModel createFromParcel(Parcel in) {
            return new PurohitBookingDetailsModel(in);
        }

        @Override
        public PurohitBookingDetailsModel[] newArray(int size) {
            return new PurohitBookingDetailsModel[size];
        }
    };
}
