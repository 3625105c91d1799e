/*
 * Holds one language entry, a name and an id, that Gson reads from JSON and that is parceled as
 * two strings. PurohitlistResultList keeps a typed list of these and rebuilds it through CREATOR,
 * so writeToParcel and the Parcel constructor must both keep the order of name, then id.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurohitListLanguageModel implements Parcelable {

    @SerializedName("language_name")
    String languageName;
    @SerializedName("id")
    String id;

    protected PurohitListLanguageModel(Parcel in) {
        languageName = in.readString();
        id = in.readString();
    }

    /**
     * Used by name when PurohitlistResultList passes it to createTypedArrayList.
     */
    public static final Creator<PurohitListLanguageModel> CREATOR = new Creator<PurohitListLanguageModel>() {
        @Override
        public PurohitListLanguageModel createFromParcel(Parcel in) {
            return new PurohitListLanguageModel(in);
        }

        @Override
        public PurohitListLanguageModel[] newArray(int size) {
            return new PurohitListLanguageModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getLanguage_name() {
        return languageName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage_name(String language_name) {
        this.languageName = language_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(languageName);
        parcel.writeString(id);
    }
}
