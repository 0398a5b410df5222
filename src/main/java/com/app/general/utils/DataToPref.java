package com.app.general.utils;

import android.content.Context;

/**
 * Strings kept in the app's shared preferences.
 */
public final class DataToPref {
    private static final String PREFS = "general_prefs";

    private DataToPref() {
    }

    public static void setSharedPreferanceData(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * The stored string, or "" when none was stored.
     */
    public static String getSharedPreferanceData(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
