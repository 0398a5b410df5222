package com.app.general.db;

/**
 * One row of DBHelper's table: its id, its data and its type.
 */
public class CustomDBData {
    private int id;
    private String data;
    private String type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
