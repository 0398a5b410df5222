package sample.bpositive.sparkleappz_.model.router;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The distance service's answer: one row per origin.
 */
public class RouteWrapper {

    @SerializedName("rows")
    @Expose
    private List<Row> rows;

    /**
     * One row per origin, in the request's order. Null if the key is absent.
     */
    public List<Row> getRows() {
        return rows;
    }
}
