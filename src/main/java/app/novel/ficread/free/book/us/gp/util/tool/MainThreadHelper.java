/*
 * Runs callbacks on the main thread after a delay, through one shared Handler bound to the main
 * looper; removeCallbacks cancels pending posts of that same Runnable instance.
 */
package app.novel.ficread.free.book.us.gp.util.tool;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHelper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        HANDLER.removeCallbacks(runnable);
    }
}
