/*
 * Wraps one SharedPreferences file, opened by name from ResourceUtils' context at construction,
 * with typed get and put calls. Every put applies at once in memory and writes to disk in the
 * background, so a following get sees the new value.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import util.ResourceUtils;

/**
 * A named store of small values kept across launches (the app's shared preferences file of that
 * name), used for session flags and per-chat state.
 */
public class ImSessionStore {

    public final SharedPreferences prefs;

    /**
     * Every store made with the same name reads and writes the same file.
     */
    public ImSessionStore(String name) {
        prefs = ResourceUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Works the same as getBoolean and putBoolean, under a second pair of names.
     */
    public boolean getBooleanPref(String key, boolean def) {
        return getBoolean(key, def);
    }

    public void setBooleanPref(String key, boolean value) {
        putBoolean(key, value);
    }

    /**
     * Reading a key with a getter of a different type from the one it was stored with throws
     * ClassCastException.
     */
    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        // Storing null removes the key, so later reads return the default.
        prefs.edit().putString(key, value).apply();
    }
}
