/*
 * Wraps a list response as Gson decodes it: an apiStatus string and the result array of
 * PurohitlistResultList entries. The result field is null if its key is missing.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PurohitListModel {

    @SerializedName("apiStatus")
    String apiStatus;
    @SerializedName("result")
    ArrayList<PurohitlistResultList> result;

    public String getApiStatus() {
        return apiStatus;
    }

    public ArrayList<PurohitlistResultList> getResult() {
        return result;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setResult(ArrayList<PurohitlistResultList> result) {
        this.result = result;
    }
}
