package app.auth;

import android.content.Context;
import android.provider.Settings;

import app.support.DeviceIdentifier;

public class DeviceUtils {
    public static String getDeviceId(Context context) {
        return DeviceIdentifier.getDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
