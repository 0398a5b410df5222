/*
 * Holds one address part as Gson fills it from place details JSON. The long_name, short_name and
 * types keys map onto fields that have getters but no setters, so the values are read-only after
 * parsing.
 */
package sample.bpositive.sparkleappz_.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One part of an address (city, state, postal code ...) with its types.
 */
public class AddressComponent {

    @SerializedName("long_name")
    @Expose
    private String longName;
    @SerializedName("short_name")
    @Expose
    private String shortName;
    @SerializedName("types")
    @Expose
    private List<String> types;

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public List<String> getTypes() {
        return types;
    }
}
