/*
 * Static forwards to android.util.Log under several names. log, debug and logDebug write at debug
 * level; info, logInfo and logEvent write at info level; error and logError write at error level.
 * Each passes tag and message through unchanged.
 */
package app.util;

import android.util.Log;

public class AppLog2 {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
