/*
 * Holds one puja entry, with a name, an id, an image reference and a short description, that Gson
 * decodes from JSON keys and that moves between Android components as a Parcelable.
 * PurohitlistResultList stores a typed list of these and rebuilds it with this CREATOR.
 * writeToParcel and the Parcel constructor handle the four strings in the order name, id, image,
 * description, and the two must change together.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurohitListPujaModel implements Parcelable {

    @SerializedName("puja_name")
    String pujaName;
    @SerializedName("id")
    String id;
    /**
     * Stored exactly as sent; nothing here checks whether it is a full address or a relative path.
     */
    @SerializedName("puja_image")
    String pujaImage;
    @SerializedName("short_description")
    String shortDescription;

    protected PurohitListPujaModel(Parcel in) {
        pujaName = in.readString();
        id = in.readString();
        pujaImage = in.readString();
        shortDescription = in.readString();
    }

    public static final Creator<PurohitListPujaModel> CREATOR = new Creator<PurohitListPujaModel>() {
        @Override
        public PurohitListPujaModel createFromParcel(Parcel in) {
            return new PurohitListPujaModel(in);
        }

        @Override
        public PurohitListPujaModel[] newArray(int size) {
            return new PurohitListPujaModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getPuja_image() {
        return pujaImage;
    }

    public String getPuja_name() {
        return pujaName;
    }

    public String getShort_description() {
        return shortDescription;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPuja_image(String puja_image) {
        this.pujaImage = puja_image;
    }

    public void setPuja_name(String puja_name) {
        this.pujaName = puja_name;
    }

    public void setShort_description(String short_description) {
        this.shortDescription = short_description;
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pujaName);
        parcel.writeString(id);
        parcel.writeString(pujaImage);
        parcel.writeString(shortDescription);
    }
}
