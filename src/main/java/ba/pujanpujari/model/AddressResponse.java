/*
 * Single address object nested in AddAddressModel, with the same six keys as AddressListModel but
 * a separate type, so changing a key in one class leaves the other untouched.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class AddressResponse {
	@SerializedName("address_type")String address_type;
	@SerializedName("address")String address;
	@SerializedName("address1")String address1;
	@SerializedName("land_mark")String land_mark;
    /**
     * city_id and id are strings; Gson copies a JSON number such as 7 in as "7" and leaves either
     * null when its key is missing.
     */
    @SerializedName("city_id")String city_id;
    @SerializedName("id")String id;


	public String getAddress() {
		return address;
	}
	public String getAddress1() {
		return address1;
	}
	public String getAddress_type() {
		return address_type;
	}
	public String getCity_id() {
		return city_id;
	}
	public String getId() {
		return id;
	}
	public String getLand_mark() {
		return land_mark;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	public void setAddress_type(String address_type) {
		this.address_type = address_type;
	}
	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLand_mark(String land_mark) {
		this.land_mark = land_mark;
	}
	
	

}
