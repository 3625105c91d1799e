/*
 * Describes one priced unit of a puja for a given language: unit name, id, description, base
 * price, total price and discount percentage. Gson fills the fields from the annotated JSON keys
 * and stores every value, prices included, as a String. Instances move between components as
 * Parcels through writeToParcel, the Parcel constructor and CREATOR.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PujaLanguageUnit implements Parcelable {
    @SerializedName("unit_name")
    String unitName;

    @SerializedName("language_unit_id")
    String languageUnitId;

    @SerializedName("description")
    String description;

    /**
     * puja_price, total_price and discount_percentage arrive as text; nothing here derives one
     * from the others or checks that they agree, so any arithmetic on them is the caller's job
     * after parsing.
     */
    @SerializedName("puja_price")
    String pujaPrice;

    @SerializedName("total_price")
    String totalPrice;

    @SerializedName("discount_percentage")
    String discountPercentage;


 
    public String getDescription() {
        return description;
    }

    public String getDiscount_percentage() {
        return discountPercentage;
    }

    /**
     * Returns the value from the "language_unit_id" key.
     */
    public String getLanguage_unit_id() {
        return languageUnitId;
    }

    public String getPuja_price() {
        return pujaPrice;
    }

    public String getTotal_price() {
        return totalPrice;
    }

    public String getUnit_name() {
        return unitName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discountPercentage = discount_percentage;
    }

    public void setLanguage_unit_id(String language_unit_id) {
        this.languageUnitId = language_unit_id;
    }

    public void setPuja_price(String puja_price) {
        this.pujaPrice = puja_price;
    }

    public void setTotal_price(String total_price) {
        this.totalPrice = total_price;
    }

    public void setUnit_name(String unit_name) {
        this.unitName = unit_name;
    }

    /**
     * Reads the six strings back in write order: unitName, languageUnitId, description, pujaPrice,
     * totalPrice, discountPercentage. Adding a field means adding it at the same position here and
     * in writeToParcel.
     */
    protected PujaLanguageUnit(Parcel in) {
        unitName = in.readString();
        languageUnitId = in.readString();
        description = in.readString();
        pujaPrice = in.readString();
        totalPrice = in.readString();
        discountPercentage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor exactly, because the parcel stores values by position
     * only.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitName);
        dest.writeString(languageUnitId);
        dest.writeString(description);
        dest.writeString(pujaPrice);
        dest.writeString(totalPrice);
        dest.writeString(discountPercentage);
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild PujaLanguageUnit objects
     * from a Parcel.
     */
    public static final Creator<PujaLanguageUnit> CREATOR = new Creator<PujaLanguageUnit>() {
        @Override
        public PujaLanguageUnit createFromParcel(Parcel in) {
            return new PujaLanguageUnit(in);
        }

        @Override
        public PujaLanguageUnit[] newArray(int size) {
            return new PujaLanguageUnit[size];
        }
    };
}
