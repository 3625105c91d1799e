/*
 * Wraps a temple-service API response as Gson maps it: the apiStatus string and the list of
 * TempleServiceList entries under result. Either field stays null if its key is absent.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TempleServiceModel {

    @SerializedName("apiStatus")
    String apiStatus;
    @SerializedName("result")
    ArrayList<TempleServiceList> result;

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<TempleServiceList> getResult() {
        return result;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setResult(ArrayList<TempleServiceList> result) {
        this.result = result;
    }
}
