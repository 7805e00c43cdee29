/*
 * Passes reads and writes through to SharedPreferences files, with one cached wrapper per file
 * name. Utils.init must run before the first getInstance, since the constructor takes the
 * Application from Utils.getApp. Each put or remove commits with apply, so getters see the change
 * at once while the disk write finishes later.
 */
package com.zaltavik.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences file access, one instance per file name. Writes are applied asynchronously.
 */
public class SPUtils {

    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String spName) {
        sp = Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(String spName) {
        // Lookup and insert share one lock, so two threads asking for a new name get the same
        // wrapper, not two.
        synchronized (INSTANCES) {
            SPUtils spUtils = INSTANCES.get(spName);
            if (spUtils == null) {
                spUtils = new SPUtils(spName);
                INSTANCES.put(spName, spUtils);
            }
            return spUtils;
        }
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * The stored string, or null when the key is absent.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
