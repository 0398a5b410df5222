package com.app.general.utils;

import android.content.Context;

/**
 * Strings kept in the app's preferences, through StorageManager.
 */
public final class DataToPref {

    /**
     * Static access only.
     */
    private DataToPref() {
    }

    /**
     * Each call opens a new StorageManager on the given context.
     */
    public static void setSharedPreferanceData(Context context, String key, String value) {
        new StorageManager(context).setValue(key, value);
    }

    /**
     * The stored string, or "" when none was stored.
     */
    public static String getSharedPreferanceData(Context context, String key) {
        return new StorageManager(context).getValue(key, "");
    }
}
