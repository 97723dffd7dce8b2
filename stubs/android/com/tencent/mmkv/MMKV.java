// Stand-in for Tencent's MMKV (served, but its native library cannot load under Robolectric): a
// key-value store over SharedPreferences with the members the app calls.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static MMKV defaultMMKV() {
        return new MMKV(ActivityThread.currentApplication().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
