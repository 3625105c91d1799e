/*
 * Carries one temple service booking request or response: the service unit id, the booking date, a
 * user comment and a list of form field entries. Gson maps the JSON keys to the fields through
 * `@SerializedName`, and any key missing from the JSON leaves its field null.
 */
package ba.pujanpujari.activity;

import ba.pujanpujari.model.TempleFieldModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TempleServoceResponceData
{


    public String getBooking_date() {
        return booking_date;
    }

    public ArrayList<TempleFieldModel> getForm_data() {
        return form_data;
    }

    public String getService_unit_id() {
        return service_unit_id;
    }

    /**
     * Returns the comment that Gson reads and writes under the key "user_commentl".
     */
    public String getUser_commentl() {
        return user_comment;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through `getForm_data`.
     */
    public void setForm_data(ArrayList<TempleFieldModel> form_data) {
        this.form_data = form_data;
    }

    public void setService_unit_id(String service_unit_id) {
        this.service_unit_id = service_unit_id;
    }

    public void setUser_commentl(String user_comment) {
        this.user_comment = user_comment;
    }

    @SerializedName("service_unit_id")
    private String service_unit_id;

    @SerializedName("booking_date")
    private String booking_date;

    /**
     * The JSON key and the accessor names both carry the "commentl" spelling, while the field does
     * not. Changing the key changes the wire format.
     */
    @SerializedName("user_commentl")
    private String user_comment;


    /**
     * Package-private, unlike the other fields, so classes in this package can reach it without
     * the accessors.
     */
    @SerializedName("form_data")
    ArrayList<TempleFieldModel> form_data;


}
