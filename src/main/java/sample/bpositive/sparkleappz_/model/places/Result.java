/*
 * Adapts one nearby-search place to the NearBy interface. The icon URL serves as the image, the
 * name as the first line and the vicinity as the third line. The place_id and geometry keep their
 * own getters.
 */
package sample.bpositive.sparkleappz_.model.places;

import sample.bpositive.sparkleappz_.model.NearBy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One place found by a nearby search.
 */
public class Result implements NearBy {

    @SerializedName("place_id")
    @Expose
    private String placeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("vicinity")
    @Expose
    private String vicinity;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("geometry")
    @Expose
    private Geometry geometry;

    @Override
    public String getImage() {
        return icon;
    }

    @Override
    public String getLine1() {
        return name;
    }

    @Override
    public String getLine2() {
        // Always the empty string, never null, so a caller can show it without a null check.
        return "";
    }

    @Override
    public String getLine3() {
        return vicinity;
    }

    public String getPlaceId() {
        return placeId;
    }

    public Geometry getGeometry() {
        return geometry;
    }
}
