/*
 * Holds one time slot from the API: its id and its from and to times. Gson fills all three from
 * snake_case JSON keys. The times are kept as plain strings, with no parsing or check that the
 * start comes before the end.
 */
package ba.pujanpujari.model;

import com.google.gson.annotations.SerializedName;

public class TimeSlotResultModel {
    @SerializedName("from_time")
    String fromTime;
    @SerializedName("to_time")
    String toTime;
    @SerializedName("id")
    String id;

    public String getFrom_time() {
        return fromTime;
    }
    public String getId() {
        return id;
    }
    public String getTo_time() {
        return toTime;
    }
    public void setFrom_time(String from_time) {
        this.fromTime = from_time;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setTo_time(String to_time) {
        this.toTime = to_time;
    }
}
