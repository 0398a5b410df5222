package sample.bpositive.sparkleappz_.model.router;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The distance from one origin to one destination.
 */
public class Element {

    @SerializedName("distance")
    @Expose
    private Distance distance;

    /**
     * Null when this element has no "distance" key.
     */
    public Distance getDistance() {
        return distance;
    }
}
