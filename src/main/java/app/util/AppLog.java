/*
 * Thin wrappers over android.util.Log: d and debug both log at debug level, and i and info both
 * log at info level, with the given tag.
 */
package app.util;

import android.util.Log;

public class AppLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
