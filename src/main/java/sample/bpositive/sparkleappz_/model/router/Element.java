package sample.bpositive.sparkleappz_.model.router;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The distance from one origin to one destination.
 */
public class Element {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("distance")
    @Expose
    private Distance distance;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }
}
