/*
 * Reads and writes typed values in the private "app_prefs" file, fetched from the application
 * context on each call. Strings and longs are written with apply, which returns at once and saves
 * in the background. putBoolean uses commit and returns whether the save succeeded.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltavik.ficread.free.book.us.gp.App;

import java.util.UUID;

/** Typed get and put over the app's preferences. */
public class PrefsHelper {
    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static boolean putBoolean(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    /** This install's id, made on the first call and kept. */
    public static String getMasterId() {
        String id = getString("MASTER_ID", "");
        // A missing key yields the empty default, so the first call makes a random UUID and stores
        // it; later calls return the stored one.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            putString("MASTER_ID", id);
        }
        return id;
    }
}
