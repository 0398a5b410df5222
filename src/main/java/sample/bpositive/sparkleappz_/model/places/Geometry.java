/*
 * Gson holder for two Location values read from the "currentlocation" and "location" keys; each
 * field is independent and stays null when its key is missing, so callers check the one they read.
 */
package sample.bpositive.sparkleappz_.model.places;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geometry {

    @SerializedName("currentlocation")
    @Expose
    private Location currentlocation;

    @SerializedName("location")
    @Expose
    private Location location;

    public Location getCurrentlocation() {
        return currentlocation;
    }

    public void setCurrentlocation(Location currentlocation) {
        this.currentlocation = currentlocation;
    }


    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
