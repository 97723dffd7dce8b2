// Stand-in for the TaurusX ads SDK's SpUtil (the SDK is not served): a store over the app's
// SharedPreferences, with the members that the app calls.
package com.taurusx.ads.core.internal.utils;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static final SpUtil DEFAULT = new SpUtil();
    private SharedPreferences prefs;

    public static SpUtil getDefault() {
        return DEFAULT;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("taurusx_sp", Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        if (prefs == null) {
            init(ActivityThread.currentApplication());
        }
        return prefs;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
