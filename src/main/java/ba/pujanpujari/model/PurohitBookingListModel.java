/*
 * Wraps a booking list response: the apiStatus string and the PurohitBookingListResultModel
 * entries found under the "result" key, as Gson maps them.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurohitBookingListModel {

    @SerializedName("apiStatus")
    String apiStatus;

    /**
     * The blank line does not matter: the annotation still applies to the result field below it.
     */
    @SerializedName("result")

    ArrayList<PurohitBookingListResultModel> result;

    public PurohitBookingListModel() {
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<PurohitBookingListResultModel> getResult() {
        return result;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setResult(ArrayList<PurohitBookingListResultModel> result) {
        this.result = result;
    }
}
