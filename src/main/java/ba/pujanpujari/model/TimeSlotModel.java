/*
 * Wraps a time-slot API response as Gson maps it: the apiStatus string and a result list of
 * TimeSlotResultModel entries. The list stays null when the JSON has no result key.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimeSlotModel {

    @SerializedName("apiStatus")
    String apiStatus;
    @SerializedName("result")
    ArrayList<TimeSlotResultModel> result;

    public String getApiStatus() {
        return apiStatus;
    }
    public ArrayList<TimeSlotResultModel> getResult() {
        return result;
    }
    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }
    public void setResult(ArrayList<TimeSlotResultModel> result) {
        this.result = result;
    }
}
