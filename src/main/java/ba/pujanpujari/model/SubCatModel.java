/*
 * Top-level Gson response for the puja list. Alongside apiStatus and the result entries, it
 * carries two amounts that sit once at response level rather than on each SubCatListModel.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubCatModel {
    @SerializedName("apiStatus")
    private String apiStatus;
    @SerializedName("result")
    ArrayList<SubCatListModel> result;
    /**
     * Both amounts are Strings, for example "500"; no arithmetic is done here, so callers must
     * parse them before combining them.
     */
    @SerializedName("purohit_amount")
    String purohitAmount;
    @SerializedName("additional_purohit_amount")
    String additionalPurohitAmount;

    public String getAdditional_purohit_amount() {
        return additionalPurohitAmount;
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public String getPurohit_amount() {
        return purohitAmount;
    }

    public ArrayList<SubCatListModel> getResult() {
        return result;
    }

    public void setAdditional_purohit_amount(String additional_purohit_amount) {
        this.additionalPurohitAmount = additional_purohit_amount;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public void setPurohit_amount(String purohit_amount) {
        this.purohitAmount = purohit_amount;
    }

    public void setResult(ArrayList<SubCatListModel> result) {
        this.result = result;
    }
}
