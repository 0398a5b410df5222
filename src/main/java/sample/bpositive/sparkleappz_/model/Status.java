/*
 * Gson reads the server's success and message keys. Because success is a primitive int, an absent
 * key reads as 0; message reads as null.
 */
package sample.bpositive.sparkleappz_.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outcome of a call to the app server.
 */
public class Status {

    @SerializedName("success")
    @Expose
    private int success;
    @SerializedName("message")
    @Expose
    private String message;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
