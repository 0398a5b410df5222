package com.app.general.db;

/**
 * One row of DBHelper's table: its id, its data and its type.
 */
public class CustomDBData {
    /**
     * All three stay zero or null until the setters fill them.
     */
    private int id;
    private String data;
    private String type;

    public void setId(int id) {
        this.id = id;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }
}
