/*
 * Gson envelope returned by both the register and updateProfile calls: a status plus a user record
 * that may arrive under "user_registration" or "user_details". Both keys map to the same
 * UserRegistration type in separate fields, so callers read whichever one is non-null, and an
 * absent key leaves its field null.
 */
package sample.bpositive.sparkleappz_.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterWrapper {

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("user_registration")
    @Expose
    private UserRegistration userRegistration;

    @SerializedName("user_details")
    @Expose
    private UserRegistration userRegistration2;

    public UserRegistration getUserRegistration2() {
        return userRegistration2;
    }

    public void setUserRegistration2(UserRegistration userRegistration2) {
        this.userRegistration2 = userRegistration2;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public UserRegistration getUserRegistration() {
        return userRegistration;
    }

    public void setUserRegistration(UserRegistration userRegistration) {
        this.userRegistration = userRegistration;
    }

}
