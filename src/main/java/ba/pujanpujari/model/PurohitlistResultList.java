/*
 * Holds one listing entry for a purohit as Gson decodes it from the result array of
 * PurohitListModel. The entry has name, contact, service amount, location and about text, plus
 * lists of languages, pujas and availability. It is Parcelable: writeToParcel flattens the twelve
 * strings and then the three lists. The Parcel constructor reads them back in that same order,
 * using each element type's CREATOR.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurohitlistResultList implements Parcelable {

    @SerializedName("first_name")
    String firstName;
    @SerializedName("last_name")
    String lastName;
    @SerializedName("email")
    String email;
    @SerializedName("mobile_number")
    String mobileNumber;
    /**
     * The amount stays a string as sent and must be parsed before any sum or comparison.
     */
    @SerializedName("service_amount")
    String serviceAmount;
    @SerializedName("profile_image")
    String profileImage;
    @SerializedName("user_id")
    String userId;
    @SerializedName("address")
    String address;
    /**
     * Coordinates are text, and a missing or blank value reaches callers unchanged.
     */
    @SerializedName("latitude")
    String latitude;
    @SerializedName("longitude")
    String longitude;
    @SerializedName("area_of_service")
    String areaOfService;
    @SerializedName("about")
    String about;
    /**
     * Each list is null when its JSON key is missing and empty when the array is empty. Parceling
     * keeps that difference, since writeTypedList writes -1 for null and createTypedArrayList
     * turns -1 back into null.
     */
    @SerializedName("languageDetails")
    ArrayList<PurohitListLanguageModel> languageDetails;
    @SerializedName("pujaDetails")
    ArrayList<PurohitListPujaModel> pujaDetails;
    /**
     * PuroHitAvailability must expose a CREATOR, because the Parcel constructor reads this list
     * through it.
     */
    @SerializedName("availability")
    ArrayList<PuroHitAvailability> availability;

    /**
     * Reads in strict write order: the twelve strings first, then languages, pujas and
     * availability. Swapping two list reads would feed one type's data to another type's CREATOR
     * and corrupt or break the read.
     */
    protected PurohitlistResultList(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        mobileNumber = in.readString();
        serviceAmount = in.readString();
        profileImage = in.readString();
        userId = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        areaOfService = in.readString();
        about = in.readString();
        languageDetails = in.createTypedArrayList(PurohitListLanguageModel.CREATOR);
        pujaDetails = in.createTypedArrayList(PurohitListPujaModel.CREATOR);
        availability = in.createTypedArrayList(PuroHitAvailability.CREATOR);
    }

    public static final Creator<PurohitlistResultList> CREATOR = new Creator<PurohitlistResultList>() {
        @Override
        public PurohitlistResultList createFromParcel(Parcel in) {
            return new PurohitlistResultList(in);
        }

        @Override
        public PurohitlistResultList[] newArray(int size) {
            return new PurohitlistResultList[size];
        }
    };

    public String getAbout() {
        return about;
    }

    public String getAddress() {
        return address;
    }

    public String getArea_of_service() {
        return areaOfService;
    }

    /**
     * The list getters hand back the stored list itself, so edits made by a caller change this
     * entry.
     */
    public ArrayList<PuroHitAvailability> getAvailability() {
        return availability;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return firstName;
    }

    public ArrayList<PurohitListLanguageModel> getLanguageDetails() {
        return languageDetails;
    }

    public String getLast_name() {
        return lastName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobile_number() {
        return mobileNumber;
    }

    public String getProfile_image() {
        return profileImage;
    }

    public ArrayList<PurohitListPujaModel> getPujaDetails() {
        return pujaDetails;
    }

    public String getService_amount() {
        return serviceAmount;
    }

    public String getUser_id() {
        return userId;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea_of_service(String area_of_service) {
        this.areaOfService = area_of_service;
    }

    /**
     * The list setters keep the given reference without copying it.
     */
    public void setAvailability(ArrayList<PuroHitAvailability> availability) {
        this.availability = availability;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirst_name(String first_name) {
        this.firstName = first_name;
    }

    public void setLanguageDetails(ArrayList<PurohitListLanguageModel> languageDetails) {
        this.languageDetails = languageDetails;
    }

    public void setLast_name(String last_name) {
        this.lastName = last_name;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobile_number(String mobile_number) {
        this.mobileNumber = mobile_number;
    }

    public void setProfile_image(String profile_image) {
        this.profileImage = profile_image;
    }

    public void setPujaDetails(ArrayList<PurohitListPujaModel> pujaDetails) {
        this.pujaDetails = pujaDetails;
    }

    public void setService_amount(String service_amount) {
        this.serviceAmount = service_amount;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(mobileNumber);
        parcel.writeString(serviceAmount);
        parcel.writeString(profileImage);
        parcel.writeString(userId);
        parcel.writeString(address);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(areaOfService);
        parcel.writeString(about);
        parcel.writeTypedList(languageDetails);
        parcel.writeTypedList(pujaDetails);
        parcel.writeTypedList(availability);
    }
}
