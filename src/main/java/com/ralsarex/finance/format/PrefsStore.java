/*
 * A static facade over one PreferenceStore backed by "my_pref.xml", created when the class first
 * loads. Writes go through the store's editor and commit one key at a time. Reads return the
 * stored value, or a default when the key is missing.
 */
package com.ralsarex.finance.format;

import android.content.SharedPreferences;

import com.ralsarex.framework.util.PreferenceStore;
import com.ralsarex.hjb.VehicleApp;

/**
 * 获取存储数据
 */
public class PrefsStore {

    private static PreferenceStore prefs;
    static {
        // This runs at class load, so VehicleApp.getInstance() must already return the application
        // before any method here is first called.
        prefs = new PreferenceStore(VehicleApp.getInstance(), "", "my_pref.xml");
        PreferenceStore.setGlobalFlag(true);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.getEditor();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its boolean success result is
        // discarded.
        editor.commit();
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.getEditor();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.getEditor();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static int getInt(String key) {
        // A missing key reads as 0, just as getString(key) falls back to "".
        int value = prefs.getInt(key, 0);
        return value;
    }

    public static int getInt(String key, int defValue) {
        int value = prefs.getInt(key, defValue);
        return value;
    }

    public static String getString(String key) {
        String value = prefs.getString(key, "");
        return value;
    }

    public static String getString(String key, String defValue) {
        String value = prefs.getString(key, defValue);
        return value;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        boolean value = prefs.getBoolean(key, defValue);
        return value;
    }
}
