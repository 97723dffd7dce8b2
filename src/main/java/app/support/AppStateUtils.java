/*
 * Reports whether the app's own process is missing from the foreground by scanning the process
 * list that ActivityManager returns. The result starts as true and becomes false only when a
 * foreground entry's process name equals the package name, so a null context, a missing service,
 * an empty list or any thrown exception or Error all yield true.
 */
package app.support;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppStateUtils {
    public static boolean isAppInBackground(Context context) {
        boolean isBackground = true;
        try {
            if (context != null) {
                ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(app.StringDecoder.decode(""));
                if (am != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
                    if (runningProcesses != null && runningProcesses.size() > 0) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                            // Only an exact name match counts, so a secondary process whose name
                            // merely begins with the package name does not mark the app as
                            // foreground.
                            if (processInfo != null && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName.equals(context.getPackageName())) {
                                isBackground = false;
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        return isBackground;
    }
}
