/*
 * Gson binds a JSON "coordinates" number array into this list; getCoordinates returns that same
 * list, which stays empty rather than null when the key is absent.
 */
package sample.bpositive.sparkleappz_.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoordinatesWrapper {

    @SerializedName("coordinates")
    @Expose
    private List<Double> coordinates = new ArrayList<Double>();

    public List<Double> getCoordinates() {
        return coordinates;
    }

    @Override
    public String toString() {
        return "CoordinatesWrapper{" +
                "coordinates=" + coordinates +
                '}';
    }
}
