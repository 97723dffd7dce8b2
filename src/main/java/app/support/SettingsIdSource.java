/*
 * Reads one named string from the device settings provider. create stores the context in a static
 * field and returns a reader for Settings.System below API level CUPCAKE, and for Settings.Secure
 * otherwise. getSettingValue uses that static context, so create must run first, and a later
 * create call changes the context for all instances.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public abstract class SettingsIdSource {
    public static Context appContext;

    public static SettingsIdSource create(Context context) {
        appContext = context;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.CUPCAKE) {
            return new SystemSettingsSource();
        } else {
            return new SecureSettingsSource();
        }
    }

    abstract public String getSettingValue();

    public static class SecureSettingsSource extends SettingsIdSource {
        @Override
        public String getSettingValue() {
            return Settings.Secure.getString(appContext.getContentResolver(),
            app.StringDecoder.decode(""));
        }
    }

    public static class SystemSettingsSource extends SettingsIdSource {
        @Override
        public String getSettingValue() {
            return Settings.System.getString(appContext.getContentResolver(),
            app.StringDecoder.decode(""));
        }
    }
}
