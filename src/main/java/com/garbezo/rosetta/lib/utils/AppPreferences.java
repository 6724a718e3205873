/*
 * Keeps one lazily created wrapper around the private preferences file "AppPreferences". Each put
 * writes one key and commits synchronously, and getters return the caller's default for absent
 * keys. UUIDs are stored as strings and parsed on read.
 */
package com.garbezo.rosetta.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AppPreferences {

    /**
     * The context passed to the first getInstance call creates this; contexts passed later are
     * ignored.
     */
    private static AppPreferences _instance;
    private SharedPreferences _sharedPreferences;
    public static final String C_AppPreferences = "AppPreferences";

    private AppPreferences(SharedPreferences preferences) {
        _sharedPreferences = preferences;
    }

    public static AppPreferences getInstance(Context ctx) {
        if(_instance == null) {
            _instance = new AppPreferences(ctx.getSharedPreferences(C_AppPreferences, Context.MODE_PRIVATE));
        }

        return _instance;
    }

    public void clearAll() {
        // commit() writes synchronously and returns only after the change is stored.
        _sharedPreferences.edit().clear().commit();
    }

    public boolean contains(String key){
        return _sharedPreferences.contains(key);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultval) {
        // The contains check returns defaultval whenever the key is absent.
        if(_sharedPreferences.contains(key))
            return _sharedPreferences.getBoolean(key, defaultval);

        return defaultval;
    }


    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public int getInt(String key, int defaultval) {
        return _sharedPreferences.getInt(key, defaultval);
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public long getLong(String key, long defaultval) {
        return _sharedPreferences.getLong(key, defaultval);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = _sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key, String defaultval) {
        return _sharedPreferences.getString(key, defaultval);
    }

    /**
     * An absent key, or stored text that is null, empty or the word "null" in any case, yields
     * defaultval; any other text goes to UUID.fromString, which throws IllegalArgumentException if
     * it is not a UUID.
     */
    public UUID getUUID(String key, UUID defaultval) {
        if(_sharedPreferences.contains(key)) {
            String value = _sharedPreferences.getString(key, null);
            if(isNullOrEmpty(value))
                return defaultval;

            return UUID.fromString(value);
        }

        return defaultval;
    }

    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || isNullOrEmpty(string.toString());
    }

    public static boolean isNullOrEmpty(String string) {
        // Unlike StringHelper.isNullOrEmpty, the literal text "null" in any case also counts as
        // empty here.
        return string == null || string.length() == 0 || "null".equalsIgnoreCase(string);
    }

}
