/*
 * Static helpers that write error-level entries to the Android log under the tag android-crop,
 * with or without an attached throwable.
 */
package com.selsavex.picselect;

import android.util.Log;

class CropLog {
    private static final String TAG = "android-crop";

    public static void logError(String message) {
        Log.e("android-crop", message);
    }

    public static void logError(String message, Throwable tr) {
        Log.e("android-crop", message, tr);
    }
}
