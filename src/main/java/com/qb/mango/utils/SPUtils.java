/*
 * Wraps the private "mango_pref" preferences file with typed getters and setters. One editor made
 * in the constructor is shared by every put. Each put calls apply at once, which updates memory
 * now and writes to disk in the background.
 */
package com.qb.mango.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public SPUtils() {
        sp = Utils.getContext().getSharedPreferences("mango_pref", Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.apply();
    }

    public String getString(String key) {
        // A missing key gives null from this overload.
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }
}
