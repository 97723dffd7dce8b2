package app.util;

import android.content.pm.PackageManager;

import com.teltavik.ficread.free.book.us.gp.App;

public class InstallClock {
    /** When the app was first installed, in milliseconds, or 0 when that is not known. */
    public static long getInstalledTs() {
        try {
            return App.getInstance().getPackageManager().getPackageInfo(App.getInstance().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
