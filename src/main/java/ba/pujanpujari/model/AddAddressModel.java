/*
 * Wraps an address reply: Gson reads the status string and turns the nested object under result
 * into an AddressResponse.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class AddAddressModel {
    @SerializedName("apiStatus")
    private String apiStatus;
    /**
     * The JSON key result maps here despite the field name; it stays null when the key is absent.
     */
    @SerializedName("result")
    AddressResponse addressResponse;


    public AddressResponse getAddressResponse() {
        return addressResponse;
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public void setAddressResponse(AddressResponse addressResponse) {
        this.addressResponse = addressResponse;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

}
