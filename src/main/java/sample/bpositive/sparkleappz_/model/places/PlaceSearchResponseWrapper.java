package sample.bpositive.sparkleappz_.model.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The places web service's answer to a nearby search.
 */
public class PlaceSearchResponseWrapper {

    @SerializedName("results")
    @Expose
    private List<Result> results;

    /**
     * Null when the answer has no "results" key.
     */
    public List<Result> getResults() {
        return results;
    }
}
