/*
 * One booking slot sent inside CreateJsonArrayForBookPurohit; Gson writes its only field under the
 * key slot_id.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class BookPurohitBookindSlot {
    @SerializedName("slot_id")
    private String slot_id;


    public BookPurohitBookindSlot(String slot_id) {
        this.slot_id = slot_id;

    }

    public String getSlot_id() {
        return slot_id;
    }

    public void setSlot_id(String slot_id) {
        this.slot_id = slot_id;
    }

}
