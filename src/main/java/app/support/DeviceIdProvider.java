/*
 * Gives a device id by reading the setting value from a SettingsIdSource made for the stored
 * context.
 */
package app.support;

import android.content.Context;

public class DeviceIdProvider {
    private final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    public String getId() {
        return SettingsIdSource.create(context).getSettingValue();
    }
}
