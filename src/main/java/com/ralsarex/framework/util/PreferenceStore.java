package com.ralsarex.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file, named by prefix + fileName, opened on first use. While the global
 * flag is set the file is opened through the application context, so it outlives the context
 * that created the store.
 */
public class PreferenceStore {

    private static boolean globalFlag;

    private final Context context;
    private final String name;
    private SharedPreferences preferences;

    public PreferenceStore(Context context, String prefix, String fileName) {
        this.context = context;
        this.name = prefix + fileName;
    }

    public static void setGlobalFlag(boolean global) {
        globalFlag = global;
    }

    private SharedPreferences preferences() {
        if (preferences == null) {
            Context owner = globalFlag ? context.getApplicationContext() : context;
            preferences = owner.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public SharedPreferences.Editor getEditor() {
        return preferences().edit();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }
}
