// Stand-in for the RichOX rewards SDK (not served; its service is not rebuilt): init succeeds
// locally and keeps what it is given, so that the app's code runs.
package com.richox.base;

import android.content.Context;

public class RichOX {
    public static boolean testMode;
    public static CommonBuilder builder;
    public static String userId;
    public static EventCallback eventCallback;

    public static void setTestMode(boolean test) {
        testMode = test;
    }

    public static void init(Context context, CommonBuilder commonBuilder, InitCallback callback) {
        builder = commonBuilder;
        callback.onSuccess();
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void registerEventCallback(EventCallback callback) {
        eventCallback = callback;
    }
}
