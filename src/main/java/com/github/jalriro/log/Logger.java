/*
 * Static console logger that checks every call against one shared priority threshold and an on/off
 * flag before passing it to android.util.Log. Each level has a variant with the shared default tag
 * and one with a caller tag. printJson pretty-prints JSON text through the same debug path.
 */
package com.github.jalriro.log;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志控制台输出类
 * 请确保日志相关代码不要在程序发布后影响性能( isLoggable )
 * eg:Logger.debug(TAG, "onCreate");
 */
public class Logger {

    /** 默认全局标识 */
    private static final String COMMON_TAG = "--->>";

    /**
     * Priority threshold compared with android.util.Log constants; at the default VERBOSE (2)
     * every priority from VERBOSE to ASSERT (7) passes, so only the enabled flag decides.
     */
    private static int level = Log.VERBOSE;
    /**
     * Master switch; when false, nothing is logged whatever the threshold.
     */
    private static boolean enabled = true;

    /**
     * Example: with level at Log.WARN (5), a debug call (3) returns false while error (6) returns
     * true.
     */
    public static boolean isLoggable(int mLevel) {
        return enabled && mLevel >= level;
    }

    public static void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(COMMON_TAG, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(COMMON_TAG, message);
        }
    }

    public static void debug(String tag, String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            Log.d(COMMON_TAG, message);
        }
    }

    public static void info(String tag, String message) {
        if (isLoggable(Log.INFO)) {
            Log.d(tag, message);
        }
    }

    public static void notice(String message) {
        if (isLoggable(Log.WARN)) {
            Log.d(COMMON_TAG, message);
        }
    }

    public static void notice(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            Log.d(tag, message);
        }
    }

    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(COMMON_TAG, message);
        }
    }

    public static void error(String tag, String message) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable tr) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, tr);
        }
    }

    /**
     * Gated on ASSERT, the highest priority, so it is logged whenever any level is, but written
     * through Log.e.
     */
    public static void fatal(String message) {
        if (isLoggable(Log.ASSERT)) {
            Log.e(COMMON_TAG, message);
        }
    }

    public static void fatal(String tag, String message) {
        if (isLoggable(Log.ASSERT)) {
            Log.e(tag, message);
        }
    }

    /**
     * 打印Json格式化数据
     */
    public static void printJson(String json) {
        // Null and empty input both end here after a short debug note, so the parsers below never
        // see them.
        if (TextUtils.isEmpty(json)) {
            debug("Empty/Null json content");
            return;
        }

        try {
            // Chooses the parser by the first character only; text starting with whitespace or any
            // other character matches neither branch and is silently dropped.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                // Indents four spaces per nesting level.
                String message = jsonObject.toString(4);
                debug(message);
                return;
            }
            if (json.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(json);
                String message = jsonArray.toString(4);
                debug(message);
                return;
            }
        } catch (JSONException e) {
            // On a parse failure the parser's message and then the raw input are written at error
            // level under the default tag.
            Logger.error(e.getMessage() + "\n" + json);
        }
    }
}
