package sample.bpositive.sparkleappz_.model.places;

import sample.bpositive.sparkleappz_.model.NearBy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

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
    @SerializedName("types")
    @Expose
    private List<String> types;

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
        return "";
    }

    @Override
    public String getLine3() {
        return vicinity;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVicinity() {
        return vicinity;
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
