/*
 * Keeps only the human-readable text of a distance, as Gson reads it from the text key.
 */
package sample.bpositive.sparkleappz_.model.router;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A distance as text.
 */
public class Distance {

    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}
