package com.app.general.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the app's private SharedPreferences file, named after the package, with typed get and set
 * helpers.
 */
public class StorageManager {
    private static final String TAG = StorageManager.class.getSimpleName();
    protected Context mContext;

    private SharedPreferences mSettings;
    private SharedPreferences.Editor mEditor;

    public StorageManager(Context context) {
        mContext = context;
        // Each instance opens the same preferences file, so separate instances read and write
        // shared data.
        mSettings = mContext.getSharedPreferences(mContext.getPackageName(), context.MODE_PRIVATE);
        // One editor is reused for every write; each setter commits immediately.
        mEditor = mSettings.edit();
    }

    /**
     * store string with key, value to preference
     *
     * @param key,   store with key
     * @param value, value to be saved
     */
    public void setValue(String key, String value) {
        mEditor.putString(key, value);
        // commit writes synchronously, so calling this on the main thread blocks until the data is
        // on disk.
        mEditor.commit();
    }

    /**
     * store int with key, value to preference
     *
     * @param key,   store with key
     * @param value, value to be saved
     */
    public void setValue(String key, int value) {
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * store double as string with key, value to preference
     *
     * @param key,   store with key
     * @param value, value to be saved
     */
    public void setValue(String key, double value) {
        // Doubles are stored as strings, so read them back with getValue(String, String) and
        // parse; no double getter exists.
        setValue(key, Double.toString(value));
    }

    /**
     * store long with key, value to preference
     *
     * @param key,   store with key
     * @param value, value to be saved
     */
    public void setValue(String key, long value) {
        mEditor.putLong(key, value);
        mEditor.commit();
    }

    /**
     * retrieve value from preference, with key
     *
     * @param key,         retrieve with key
     * @param defaultValue, default string value to apply
     */
    public String getValue(String key, String defaultValue) {
        return mSettings.getString(key, defaultValue);
    }

    /**
     * retrieve value from preference, with key
     *
     * @param key,         retrieve with key
     * @param defaultValue, default int value to apply
     */
    public int getIntValue(String key, int defaultValue) {
        return mSettings.getInt(key, defaultValue);
    }

    /**
     * retrieve value from preference, with key
     *
     * @param key,         retrieve with key
     * @param defaultValue, default long value to apply
     */
    public long getLongValue(String key, long defaultValue) {
        return mSettings.getLong(key, defaultValue);
    }


    /**
     * retrieve value from preference, with key
     *
     * @param key,          retrieve with key
     * @param defaultValue, default boolean value to apply
     */

    public boolean getBooleanValue(String key, boolean defaultValue) {
        // Same lookup as getValue(String, boolean).
        return mSettings.getBoolean(key, defaultValue);
    }

    /**
     * retrieve boolean value from preference, with key
     *
     * @param key,          retrieve with key
     * @param defaultValue, default boolean value to apply
     */
    public boolean getValue(String key, boolean defaultValue) {
        return mSettings.getBoolean(key, defaultValue);

    }

    /**
     * store boolean with key, value to preference
     *
     * @param key,           store with key
     * @param booleanToSave, value to be saved
     */
    public void setValue(String key, boolean booleanToSave) {
        mEditor.putBoolean(key, booleanToSave);
        mEditor.commit();
    }

    public void clear() {
        // Removes every key in the package's preferences file, not only keys written through this
        // class.
        mEditor.clear().commit();
    }

    /**
     * To remove value by  its preference key
     *
     * @param key key
     */
    public void removeValue(String key) {
        // mEditor is always set in the constructor, so this check never fails.
        if (mEditor != null) {
            mEditor.remove(key).commit();
        }
    }
}
