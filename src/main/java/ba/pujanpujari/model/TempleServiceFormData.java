/*
 * Describes a service form and its ordered list of questions, parsed by Gson and carried between
 * components as a Parcelable. The Parcel constructor reads four strings and then the question list
 * in the order writeToParcel writes them. Questions are rebuilt through
 * TempleServiceFormQuestion.CREATOR.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TempleServiceFormData implements Parcelable {

    @SerializedName("form_name")
    String formName;
    @SerializedName("id")
    String id;
    @SerializedName("createdAt")
    String createdAt;
    @SerializedName("updatedAt")
    String updatedAt;
    @SerializedName("form_questions")
    ArrayList<TempleServiceFormQuestion> formQuestions;

    /**
     * Reads formName, id, createdAt and updatedAt, then the questions. Any change to this order
     * must be made in writeToParcel too.
     */
    protected TempleServiceFormData(Parcel in) {
        formName = in.readString();
        id = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        // Gives null if a null list was written and keeps the question order, because
        // writeTypedList and createTypedArrayList both go by list index.
        formQuestions = in.createTypedArrayList(TempleServiceFormQuestion.CREATOR);
    }

    public static final Creator<TempleServiceFormData> CREATOR = new Creator<TempleServiceFormData>() {
        @Override
        public TempleServiceFormData createFromParcel(Parcel in) {
            return new TempleServiceFormData(in);
        }

        @Override
        public TempleServiceFormData[] newArray(int size) {
            return new TempleServiceFormData[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getForm_name() {
        return formName;
    }

    public ArrayList<TempleServiceFormQuestion> getForm_questions() {
        return formQuestions;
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

    public void setForm_name(String form_name) {
        this.formName = form_name;
    }

    public void setForm_questions(ArrayList<TempleServiceFormQuestion> form_questions) {
        this.formQuestions = form_questions;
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
     * Writes the four strings, then the questions, each through
     * TempleServiceFormQuestion.writeToParcel; the flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(formName);
        parcel.writeString(id);
        parcel.writeString(createdAt);
        parcel.writeString(updatedAt);
        parcel.writeTypedList(formQuestions);
    }
}
