/*
 * Top-level Gson response for the temple list: an apiStatus string and a result list of
 * TempleListResult entries. A missing key leaves the matching field null.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TempleListModel {
    @SerializedName("apiStatus")
    String apiStatus;
    @SerializedName("result")
    ArrayList<TempleListResult> result;

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<TempleListResult> getResult() {
        return result;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setResult(ArrayList<TempleListResult> result) {
        this.result = result;
    }
}
