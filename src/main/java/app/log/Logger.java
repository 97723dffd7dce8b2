/*
 * Writes a debug-level message to logcat under the given tag.
 */
package app.log;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
