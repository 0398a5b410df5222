package sample.bpositive.sparkleappz_.model.router;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The distances from one origin, one element per destination.
 */
public class Row {

    @SerializedName("elements")
    @Expose
    private List<Element> elements;

    /**
     * Element i is the distance to destination i.
     */
    public List<Element> getElements() {
        return elements;
    }
}
