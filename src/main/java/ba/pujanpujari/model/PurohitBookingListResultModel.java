/*
 * Holds one booking record that Gson decodes from JSON, filling each field from the key in its
 * @SerializedName annotation, and lets that record travel between Android components as a
 * Parcelable. The record nests one PurohitBookingDetailsModel and a list of
 * PurohitBookingTimeSlotModel entries, each of them Parcelable in turn. Flattening therefore
 * recurses through writeToParcel, and rebuilding recurses through the Parcel constructor and each
 * CREATOR. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 * Getters and setters use the JSON key spellings and do no checking or conversion.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurohitBookingListResultModel implements Parcelable {

    @SerializedName("user_id")
    String userId;
    @SerializedName("request_status")
    String requestStatus;
    @SerializedName("booking_date")
    String bookingDate;
    @SerializedName("address")
    String address;
    /**
     * Filled from the JSON key address1, and its accessors keep that key name as getAddress1 and
     * setAddress1.
     */
    @SerializedName("address1")
    String secondaryAddress;
    @SerializedName("land_mark")
    String landMark;
    /**
     * Coordinates arrive as text and must be parsed before any numeric use; a key missing from the
     * JSON leaves the field null.
     */
    @SerializedName("latitude")
    String latitude;
    @SerializedName("longitude")
    String longitude;
    /**
     * Amounts stay as the strings the server sent, so nothing here checks that paid plus pending
     * equals total, and any arithmetic has to parse them first.
     */
    @SerializedName("total_amount")
    String totalAmount;
    @SerializedName("advance_amount")
    String advanceAmount;
    @SerializedName("payment_type")
    String paymentType;
    @SerializedName("paid_amount")
    String paidAmount;
    @SerializedName("pending_amount")
    String pendingAmount;
    @SerializedName("payment_status")
    String paymentStatus;
    @SerializedName("booking_status")
    String bookingStatus;
    @SerializedName("id")
    String id;
    @SerializedName("purohit_language")
    String purohitLanguage;
    @SerializedName("language_id")
    String languageId;
    @SerializedName("purohit_puja")
    String purohitPuja;
    @SerializedName("puja_id")
    String pujaId;
    /**
     * Nested object taken from purohit_details; it stays null when that key is absent from the
     * JSON.
     */
    @SerializedName("purohit_details")
    PurohitBookingDetailsModel purohitDetails;
    /**
     * Gson builds this ArrayList from the time_slot array, and leaves it null when the key is
     * missing.
     */
    @SerializedName("time_slot")
    ArrayList<PurohitBookingTimeSlotModel> timeSlots;

    /**
     * Rebuilds a record by reading the twenty string fields and then the two nested values, in the
     * same order writeToParcel wrote them. Moving or adding a read here without the matching write
     * shifts every later value into the wrong field.
     */
    protected PurohitBookingListResultModel(Parcel in) {
        userId = in.readString();
        requestStatus = in.readString();
        bookingDate = in.readString();
        address = in.readString();
        secondaryAddress = in.readString();
        landMark = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        totalAmount = in.readString();
        advanceAmount = in.readString();
        paymentType = in.readString();
        paidAmount = in.readString();
        pendingAmount = in.readString();
        paymentStatus = in.readString();
        bookingStatus = in.readString();
        id = in.readString();
        purohitLanguage = in.readString();
        languageId = in.readString();
        purohitPuja = in.readString();
        pujaId = in.readString();
        // writeParcelable stored the class name, so readParcelable needs a class loader that can
        // find PurohitBookingDetailsModel; a null written there comes back as null.
        purohitDetails = in.readParcelable(PurohitBookingDetailsModel.class.getClassLoader());
        // createTypedArrayList reads the count that writeTypedList wrote and rebuilds each element
        // through the slot CREATOR. A null list, written as -1, comes back as null, and an empty
        // list comes back as an empty ArrayList.
        timeSlots = in.createTypedArrayList(PurohitBookingTimeSlotModel.CREATOR);
    }

    /**
     * Android finds this field by its name to rebuild instances from a Parcel and to allocate
     * arrays of them, so renaming it breaks unparceling.
     */
    public static final Creator<PurohitBookingListResultModel> CREATOR = new Creator<PurohitBookingListResultModel>() {
        @Override
        public PurohitBookingListResultModel createFromParcel(Parcel in) {
            return new PurohitBookingListResultModel(in);
        }

        @Override
        public PurohitBookingListResultModel[] newArray(int size) {
            return new PurohitBookingListResultModel[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getAddress1() {
        return secondaryAddress;
    }

    public String getAdvance_amount() {
        return advanceAmount;
    }

    public String getBooking_date() {
        return bookingDate;
    }

    public String getBooking_status() {
        return bookingStatus;
    }

    public String getId() {
        return id;
    }

    public String getLand_mark() {
        return landMark;
    }

    public String getLanguage_id() {
        return languageId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPaid_amount() {
        return paidAmount;
    }

    public String getPayment_status() {
        return paymentStatus;
    }

    public String getPayment_type() {
        return paymentType;
    }

    public String getPending_amount() {
        return pendingAmount;
    }

    public String getPuja_id() {
        return pujaId;
    }

    public PurohitBookingDetailsModel getPurohit_details() {
        return purohitDetails;
    }

    public String getPurohit_language() {
        return purohitLanguage;
    }

    public String getPurohit_puja() {
        return purohitPuja;
    }

    public String getRequest_status() {
        return requestStatus;
    }

    /**
     * Returns the stored list rather than a copy, so changes made through it show up in this
     * record and in anything parceled from it later.
     */
    public ArrayList<PurohitBookingTimeSlotModel> getTime_slot() {
        return timeSlots;
    }

    public String getTotal_amount() {
        return totalAmount;
    }

    public String getUser_id() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress1(String address1) {
        this.secondaryAddress = address1;
    }

    public void setAdvance_amount(String advance_amount) {
        this.advanceAmount = advance_amount;
    }

    public void setBooking_date(String booking_date) {
        this.bookingDate = booking_date;
    }

    public void setBooking_status(String booking_status) {
        this.bookingStatus = booking_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLand_mark(String land_mark) {
        this.landMark = land_mark;
    }

    public void setLanguage_id(String language_id) {
        this.languageId = language_id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPaid_amount(String paid_amount) {
        this.paidAmount = paid_amount;
    }

    public void setPayment_status(String payment_status) {
        this.paymentStatus = payment_status;
    }

    public void setPayment_type(String payment_type) {
        this.paymentType = payment_type;
    }

    public void setPending_amount(String pending_amount) {
        this.pendingAmount = pending_amount;
    }

    public void setPuja_id(String puja_id) {
        this.pujaId = puja_id;
    }

    public void setPurohit_details(PurohitBookingDetailsModel purohit_details) {
        this.purohitDetails = purohit_details;
    }

    public void setPurohit_language(String purohit_language) {
        this.purohitLanguage = purohit_language;
    }

    public void setPurohit_puja(String purohit_puja) {
        this.purohitPuja = purohit_puja;
    }

    public void setRequest_status(String request_status) {
        this.requestStatus = request_status;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list change this
     * record.
     */
    public void setTime_slot(ArrayList<PurohitBookingTimeSlotModel> time_slot) {
        this.timeSlots = time_slot;
    }

    public void setTotal_amount(String total_amount) {
        this.totalAmount = total_amount;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(requestStatus);
        parcel.writeString(bookingDate);
        parcel.writeString(address);
        parcel.writeString(secondaryAddress);
        parcel.writeString(landMark);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(totalAmount);
        parcel.writeString(advanceAmount);
        parcel.writeString(paymentType);
        parcel.writeString(paidAmount);
        parcel.writeString(pendingAmount);
        parcel.writeString(paymentStatus);
        parcel.writeString(bookingStatus);
        parcel.writeString(id);
        parcel.writeString(purohitLanguage);
        parcel.writeString(languageId);
        parcel.writeString(purohitPuja);
        parcel.writeString(pujaId);
        parcel.writeParcelable(purohitDetails,i);
        // writeTypedList writes the size and then each element without its class name, which is
        // why the reader must supply PurohitBookingTimeSlotModel.CREATOR.
        parcel.writeTypedList(timeSlots);
    }
}
