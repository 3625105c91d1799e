/*
 * Wraps a server response: an apiStatus string plus the list of PujaUnitList products found under
 * "result".
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PujaUnitListDetails {
    @SerializedName("apiStatus")
    String apiStatus;

    /**
     * Left null if the response carries no "result" key.
     */
    @SerializedName("result")
    ArrayList<PujaUnitList> result;

    public PujaUnitListDetails() {
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<PujaUnitList> getResult() {
        return result;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setResult(ArrayList<PujaUnitList> result) {
        this.result = result;
    }




}
