/*
 * Describes one question of a service form: a form type id, a field name, an id and timestamps,
 * all as Strings parsed by Gson. It is Parcelable so it can travel inside TempleServiceFormData,
 * whose Parcel constructor rebuilds its list through CREATOR. The read and write methods handle
 * the five strings in the same order.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TempleServiceFormQuestion implements Parcelable {

    @SerializedName("form_type_id")
    String formTypeId;
    @SerializedName("field_name")
    String fieldName;
    @SerializedName("id")
    String id;
    @SerializedName("createdAt")
    String createdAt;
    @SerializedName("updatedAt")
    String updatedAt;

    /**
     * Reads formTypeId, fieldName, id, createdAt and updatedAt in writeToParcel's order. Because
     * Parcel data is positional, inserting a field on one side only would shift the values after
     * it.
     */
    protected TempleServiceFormQuestion(Parcel in) {
        formTypeId = in.readString();
        fieldName = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
    }

    /**
     * TempleServiceFormData's Parcel constructor passes this CREATOR to createTypedArrayList to
     * rebuild formQuestions.
     */
    public static final Creator<TempleServiceFormQuestion> CREATOR = new Creator<TempleServiceFormQuestion>() {
        @Override
        public TempleServiceFormQuestion createFromParcel(Parcel in) {
            return new TempleServiceFormQuestion(in);
        }

        @Override
        public TempleServiceFormQuestion[] newArray(int size) {
            return new TempleServiceFormQuestion[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getField_name() {
        return fieldName;
    }

    public String getForm_type_id() {
        return formTypeId;
    }

    public String getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setField_name(String field_name) {
        this.fieldName = field_name;
    }

    public void setForm_type_id(String form_type_id) {
        this.formTypeId = form_type_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the five strings in constructor order; null values round-trip as null and the flags
     * argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(formTypeId);
        parcel.writeString(fieldName);
        parcel.writeString(id);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
    }
}
