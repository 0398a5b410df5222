package com.app.general.async;

/**
 * The status and message that every server response carries.
 */
public class SuperModel {
    private int status;
    private String message;

    /**
     * Zero until set, since an int field starts at zero.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
