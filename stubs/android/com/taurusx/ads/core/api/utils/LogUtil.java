// Stand-in for the TaurusX ads SDK's LogUtil (the SDK is not served): logs to android.util.Log.
package com.taurusx.ads.core.api.utils;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
