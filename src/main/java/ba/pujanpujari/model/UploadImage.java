/*
 * Reads an upload API response: apiStatus and a result string. There are no setters, so only Gson
 * reflection fills these fields.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class UploadImage {

    @SerializedName("apiStatus")
    String apiStatus;
    @SerializedName("result")
    String result;

    public String getApiStatus() {
        return apiStatus;
    }

    public String getResult() {
        return result;
    }
}
