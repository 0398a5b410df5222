package sample.bpositive.sparkleappz_.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The places web service's answer to a place details request.
 */
public class PlacesApiResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private PlacesApiResult result;

    /**
     * The result stays null when the answer has no "result" key, so check the status and the
     * result for null before reading.
     */
    public String getStatus() {
        return status;
    }

    public PlacesApiResult getResult() {
        return result;
    }
}
