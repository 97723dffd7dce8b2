/*
 * Reads the system brightness settings and overrides or restores one activity window's brightness.
 * The getters query Settings.System and fall back to 128 and manual mode when a value is missing.
 * setBrightness turns the 0 to 255 scale into the window's 0 to 1 fraction, and
 * useSystemBrightness removes the override.
 */
package com.teltavik.ficread.free.book.us.gp.reader.pager.config;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/** Screen brightness, 0 to 255: the system's, and the reader window's own. */
public class BrightnessUtils {
    public static int getScreenBrightness(Activity activity) {
        // 128 is returned when the setting has no stored value.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public static int getBrightness(Activity activity) {
        return getScreenBrightness(activity);
    }

    public static boolean isAutoBrightness(Activity activity) {
        // With no stored mode, manual is assumed, so this returns false.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Clamped to at least 1, so 0 gives 1/255 ≈ 0.004 rather than 0; 128 gives ≈ 0.502 and 255
        // gives 1.0.
        params.screenBrightness = Math.max(1, brightness) / 255f;
        activity.getWindow().setAttributes(params);
    }

    /** The window follows the system brightness again. */
    public static void useSystemBrightness(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE makes the window use the system level again.
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(params);
    }
}
