/*
 * Represents one language option for a puja, parsed by Gson from a puja_languages array. It
 * carries that language's own list of PujaLanguageUnit entries. As a Parcelable it writes four
 * strings and then that list, and the Parcel constructor reads them back in that order.
 * SubCatListModel rebuilds lists of these through CREATOR.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubCatLanguageModel implements Parcelable {
    @SerializedName("language_name")
    String languageName;
    @SerializedName("language_id")
    String languageId;
    @SerializedName("description")
    String description;
    @SerializedName("puja_language_id")
    String pujaLanguageId;
    /**
     * Gson fills this list from language_units, and it is rebuilt from a Parcel through
     * PujaLanguageUnit.CREATOR.
     */
    @SerializedName("language_units")
    ArrayList<PujaLanguageUnit> languageUnits;

    /**
     * Four strings come first, then the typed list, matching writeToParcel. The list comes back
     * null if null was written.
     */
    protected SubCatLanguageModel(Parcel in) {
        languageName = in.readString();
        languageId = in.readString();
        description = in.readString();
        pujaLanguageId = in.readString();
        languageUnits = in.createTypedArrayList(PujaLanguageUnit.CREATOR);
    }

    /**
     * SubCatListModel's Parcel constructor passes this CREATOR to createTypedArrayList to rebuild
     * pujaLanguages.
     */
    public static final Creator<SubCatLanguageModel> CREATOR = new Creator<SubCatLanguageModel>() {
        @Override
        public SubCatLanguageModel createFromParcel(Parcel in) {
            return new SubCatLanguageModel(in);
        }

        @Override
        public SubCatLanguageModel[] newArray(int size) {
            return new SubCatLanguageModel[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getLanguage_id() {
        return languageId;
    }

    public String getLanguage_name() {
        return languageName;
    }

    public ArrayList<PujaLanguageUnit> getLanguage_units() {
        return languageUnits;
    }

    public String getPuja_language_id() {
        return pujaLanguageId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguage_id(String language_id) {
        this.languageId = language_id;
    }

    public void setLanguage_name(String language_name) {
        this.languageName = language_name;
    }

    public void setLanguage_units(ArrayList<PujaLanguageUnit> language_units) {
        this.languageUnits = language_units;
    }

    public void setPuja_language_id(String puja_language_id) {
        this.pujaLanguageId = puja_language_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the strings in constructor order, then the unit list, with each element written by
     * its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(languageName);
        parcel.writeString(languageId);
        parcel.writeString(description);
        parcel.writeString(pujaLanguageId);
        parcel.writeTypedList(languageUnits);
    }
}
