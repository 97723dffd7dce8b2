// Stand-in for the TaurusX ads SDK's LogUtil (the SDK is not served): logs to android.util.Log.
package com.taurusx.ads.core.api.utils;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
