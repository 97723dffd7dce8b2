/*
 * Measures reading time in whole seconds. start() records the elapsed-realtime clock and clears
 * any stop mark, and stop() freezes the end. getReadTime() counts up to the stop mark, or up to
 * now while still running.
 */
package app.novel.ficread.free.book.us.gp.reader.page.setting;

import android.os.SystemClock;

/** Seconds spent reading since the reader last came to the front. */
public class ReadTimeTracker {
    private static final ReadTimeTracker INSTANCE = new ReadTimeTracker();
    private long startedAt;
    private long stoppedAt;

    public static ReadTimeTracker getInstance() {
        return INSTANCE;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
        stoppedAt = 0;
    }

    public void stop() {
        stoppedAt = SystemClock.elapsedRealtime();
    }

    public long getReadTime() {
        if (startedAt == 0) {
            return 0;
        }
        // Integer division truncates: with startedAt 10000 ms, no stop and now 13900 ms, the
        // result is 3 s.
        return ((stoppedAt != 0 ? stoppedAt : SystemClock.elapsedRealtime()) - startedAt) / 1000;
    }
}
