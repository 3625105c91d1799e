/*
 * Holds one bookable unit of a temple service, with its name, id, description, prices and
 * discount, filled by Gson and carried in a Parcel. CREATOR rebuilds instances through the
 * protected constructor, which reads exactly what writeToParcel writes. Both follow one fixed
 * order of six strings, so the two must change together. TempleServiceList reads and writes lists
 * of these units through this class's CREATOR and writeToParcel.
 */
package ba.pujanpujari.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class   TempleServiceUnit implements Parcelable {
    @SerializedName("unit_name")
    String unitName;
    @SerializedName("service_unit_id")
    String serviceUnitId;
    @SerializedName("description")
    String description;
    /**
     * The price, total and discount are kept as strings just as the JSON gives them. Any
     * arithmetic needs parsing first, and parsing throws on null or non-numeric text.
     */
    @SerializedName("service_price")
    String servicePrice;
    @SerializedName("total_price")
    String totalPrice;
    @SerializedName("discount_percentage")
    String discountPercentage;

    /**
     * The order here is unitName, serviceUnitId, description, servicePrice, totalPrice,
     * discountPercentage, matching writeToParcel. Swapping two readString calls would silently
     * exchange those values, for example a price with a total.
     */
    protected TempleServiceUnit(Parcel in) {
        unitName = in.readString();
        serviceUnitId = in.readString();
        description = in.readString();
        servicePrice = in.readString();
        totalPrice = in.readString();
        discountPercentage = in.readString();
    }

    public static final Creator<TempleServiceUnit> CREATOR = new Creator<TempleServiceUnit>() {
        @Override
        public TempleServiceUnit createFromParcel(Parcel in) {
            return new TempleServiceUnit(in);
        }

        @Override
        public TempleServiceUnit[] newArray(int size) {
            return new TempleServiceUnit[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public String getDiscount_percentage() {
        return discountPercentage;
    }

    public String getService_price() {
        return servicePrice;
    }

    public String getService_unit_id() {
        return serviceUnitId;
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

    public void setService_price(String service_price) {
        this.servicePrice = service_price;
    }

    public void setService_unit_id(String service_unit_id) {
        this.serviceUnitId = service_unit_id;
    }

    public void setTotal_price(String total_price) {
        this.totalPrice = total_price;
    }

    public void setUnit_name(String unit_name) {
        this.unitName = unit_name;
    }

    /**
     * Returns 0 since the Parcel carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitName);
        dest.writeString(serviceUnitId);
        dest.writeString(description);
        dest.writeString(servicePrice);
        dest.writeString(totalPrice);
        dest.writeString(discountPercentage);
    }
}
