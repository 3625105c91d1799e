/*
 * Carries one booking or order record as returned by the server and lets it travel between Android
 * components. Gson fills the fields by matching the JSON keys named in each @SerializedName, and
 * every value, including amounts, counts, dates and times, is kept as a String, so callers must
 * parse numbers themselves. The snake_case accessors are the only way other code reads or changes
 * a record. writeToParcel and the Parcel constructor flatten and rebuild all 26 fields, and
 * CREATOR hooks the Parcel constructor into Android's unparcelling.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Declares no public constructor, so instances come either from Gson, which sets the fields by
 * reflection, or from CREATOR reading a Parcel; a key missing from the JSON leaves its field null.
 */
public class MyBookingResult implements Parcelable {
    /**
     * The JSON key given in each annotation, not the Java field name, decides what Gson reads, so
     * renaming a field is harmless while changing an annotation value breaks deserialization.
     */
    @SerializedName("order_id")
    String orderId;
    @SerializedName("order_type")
    String orderType;
    @SerializedName("puja_group")
    String pujaGroup;
    @SerializedName("booking_date")
    String bookingDate;
    @SerializedName("from_time")
    String fromTime;
    @SerializedName("to_time")
    String toTime;
    @SerializedName("order_quantity")
    String orderQuantity;
    @SerializedName("purohit_count")
    String purohitCount;
    @SerializedName("user_comment")
    String userComment;
    /**
     * Money values arrive as text, for example "1500.00"; nothing here checks that they are
     * numeric.
     */
    @SerializedName("total_amount")
    String totalAmount;
    @SerializedName("advance_amount")
    String advanceAmount;
    @SerializedName("delivery_date")
    String deliveryDate;
    @SerializedName("ordered_date")
    String orderedDate;
    @SerializedName("ordered_item_status")
    String orderedItemStatus;
    @SerializedName("product_name")
    String productName;
    @SerializedName("product_image")
    String productImage;
    @SerializedName("language_name")
    String languageName;
    @SerializedName("unit_name")
    String unitName;
    @SerializedName("delivery_address")
    String deliveryAddress;
    @SerializedName("delivery_address1")
    String deliveryAddress1;
    @SerializedName("delivery_land_mark")
    String deliveryLandMark;
    @SerializedName("delivery_city_name")
    String deliveryCityName;
    @SerializedName("delivery_state_name")
    String deliveryStateName;
    @SerializedName("delivery_country_name")
    String deliveryCountryName;
    /**
     * Maps the server's "id" key onto recordId; getId and setId expose it under the key's name.
     */
    @SerializedName("id")
    String recordId;
    @SerializedName("updatedAt")
    String updatedAt;

    /**
     * Accessor names copy the JSON key spelling instead of the field names, so code searching for
     * getAdvanceAmount will not find this method.
     */
    public String getAdvance_amount() {
        return advanceAmount;
    }

    public String getBooking_date() {
        return bookingDate;
    }

    public String getDelivery_address() {
        return deliveryAddress;
    }

    public String getDelivery_address1() {
        return deliveryAddress1;
    }

    public String getDelivery_city_name() {
        return deliveryCityName;
    }

    public String getDelivery_country_name() {
        return deliveryCountryName;
    }

    public String getDelivery_date() {
        return deliveryDate;
    }

    public String getDelivery_land_mark() {
        return deliveryLandMark;
    }

    public String getDelivery_state_name() {
        return deliveryStateName;
    }

    public String getFrom_time() {
        return fromTime;
    }

    /**
     * Returns the value that came from the "id" key, which may be null if the response did not
     * include it.
     */
    public String getId() {
        return recordId;
    }

    public String getLanguage_name() {
        return languageName;
    }

    public String getOrder_id() {
        return orderId;
    }

    public String getOrder_quantity() {
        return orderQuantity;
    }

    public String getOrder_type() {
        return orderType;
    }

    public String getOrdered_date() {
        return orderedDate;
    }

    public String getOrdered_item_status() {
        return orderedItemStatus;
    }

    public String getProduct_image() {
        return productImage;
    }

    public String getProduct_name() {
        return productName;
    }

    public String getPuja_group() {
        return pujaGroup;
    }

    public String getPurohit_count() {
        return purohitCount;
    }

    public String getTo_time() {
        return toTime;
    }

    public String getTotal_amount() {
        return totalAmount;
    }

    public String getUnit_name() {
        return unitName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUser_comment() {
        return userComment;
    }

    public void setAdvance_amount(String advance_amount) {
        this.advanceAmount = advance_amount;
    }

    public void setBooking_date(String booking_date) {
        this.bookingDate = booking_date;
    }

    public void setDelivery_address(String delivery_address) {
        this.deliveryAddress = delivery_address;
    }

    public void setDelivery_address1(String delivery_address1) {
        this.deliveryAddress1 = delivery_address1;
    }

    public void setDelivery_city_name(String delivery_city_name) {
        this.deliveryCityName = delivery_city_name;
    }

    public void setDelivery_country_name(String delivery_country_name) {
        this.deliveryCountryName = delivery_country_name;
    }

    public void setDelivery_date(String delivery_date) {
        this.deliveryDate = delivery_date;
    }

    public void setDelivery_land_mark(String delivery_land_mark) {
        this.deliveryLandMark = delivery_land_mark;
    }

    public void setDelivery_state_name(String delivery_state_name) {
        this.deliveryStateName = delivery_state_name;
    }

    public void setFrom_time(String from_time) {
        this.fromTime = from_time;
    }

    public void setId(String id) {
        this.recordId = id;
    }

    public void setLanguage_name(String language_name) {
        this.languageName = language_name;
    }

    public void setOrder_id(String order_id) {
        this.orderId = order_id;
    }

    public void setOrder_quantity(String order_quantity) {
        this.orderQuantity = order_quantity;
    }

    public void setOrder_type(String order_type) {
        this.orderType = order_type;
    }

    public void setOrdered_date(String ordered_date) {
        this.orderedDate = ordered_date;
    }

    public void setOrdered_item_status(String ordered_item_status) {
        this.orderedItemStatus = ordered_item_status;
    }

    public void setProduct_image(String product_image) {
        this.productImage = product_image;
    }

    public void setProduct_name(String product_name) {
        this.productName = product_name;
    }

    public void setPuja_group(String puja_group) {
        this.pujaGroup = puja_group;
    }

    public void setPurohit_count(String purohit_count) {
        this.purohitCount = purohit_count;
    }

    public void setTo_time(String to_time) {
        this.toTime = to_time;
    }

    public void setTotal_amount(String total_amount) {
        this.totalAmount = total_amount;
    }

    public void setUnit_name(String unit_name) {
        this.unitName = unit_name;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser_comment(String user_comment) {
        this.userComment = user_comment;
    }

    /**
     * Reads the 26 strings in exactly the order writeToParcel wrote them; Parcel data carries no
     * field names, so swapping, adding or dropping a read without the matching write shifts every
     * later value into the wrong field. Null strings survive the trip, because readString gives
     * back null where writeString stored null.
     */
    protected MyBookingResult(Parcel in) {
        orderId = in.readString();
        orderType = in.readString();
        pujaGroup = in.readString();
        bookingDate = in.readString();
        fromTime = in.readString();
        toTime = in.readString();
        orderQuantity = in.readString();
        purohitCount = in.readString();
        userComment = in.readString();
        totalAmount = in.readString();
        advanceAmount = in.readString();
        deliveryDate = in.readString();
        orderedDate = in.readString();
        orderedItemStatus = in.readString();
        productName = in.readString();
        productImage = in.readString();
        languageName = in.readString();
        unitName = in.readString();
        deliveryAddress = in.readString();
        deliveryAddress1 = in.readString();
        deliveryLandMark = in.readString();
        deliveryCityName = in.readString();
        deliveryStateName = in.readString();
        deliveryCountryName = in.readString();
        recordId = in.readString();
        updatedAt = in.readString();
    }

    /**
     * Zero means the parcel holds no file descriptors; only plain strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order defines the parcel layout and must match the Parcel constructor one to one:
     * orderId first, updatedAt last. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderType);
        dest.writeString(pujaGroup);
        dest.writeString(bookingDate);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(orderQuantity);
        dest.writeString(purohitCount);
        dest.writeString(userComment);
        dest.writeString(totalAmount);
        dest.writeString(advanceAmount);
        dest.writeString(deliveryDate);
        dest.writeString(orderedDate);
        dest.writeString(orderedItemStatus);
        dest.writeString(productName);
        dest.writeString(productImage);
        dest.writeString(languageName);
        dest.writeString(unitName);
        dest.writeString(deliveryAddress);
        dest.writeString(deliveryAddress1);
        dest.writeString(deliveryLandMark);
        dest.writeString(deliveryCityName);
        dest.writeString(deliveryStateName);
        dest.writeString(deliveryCountryName);
        dest.writeString(recordId);
        dest.writeString(updatedAt);
    }

    /**
     * Android finds this field by reflection under the exact name CREATOR when it unparcels a
     * MyBookingResult, so it must stay public, static and named CREATOR.
     */
    public static final Creator<MyBookingResult> CREATOR = new Creator<MyBookingResult>() {
        @Override
        public MyBookingResult createFromParcel(Parcel in) {
            return new MyBookingResult(in);
        }

        // Returns an array whose slots are all null; the Parcel machinery fills them afterwards.
        @Override
        public MyBookingResult[] newArray(int size) {
            return new MyBookingResult[size];
        }
    };
}
