/*
 * Starts each activity in the manifest whose name begins with com.teltavik.ficread_free. and
 * checks three things: it shows a single layout with no children, and one touch adds exactly one
 * AppLog event. The test also fixes the number of such activities at 75.
 */
package com.teltavik.ficread.free.book.us.gp;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FillerScreensTest {
    @Test
    public void eachFillerShowsItsLayoutAndReportsTouches() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        int fillers = 0;
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The underscore prefix is a different package from the app's own, so only these
            // activities are picked.
            if (!info.name.startsWith("com.teltavik.ficread_free.")) {
                continue;
            }
            fillers++;
            // setup runs create, start and resume without an intent.
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The activity name is the assertion message, so a failure names the screen.
            assertEquals(info.name, 1, content.getChildCount());
            assertEquals(info.name, 0, ((ViewGroup) content.getChildAt(0)).getChildCount());

            // The event count is read before the touch, so only the increase is checked.
            int before = AppLog.getEvents().size();
            long now = SystemClock.uptimeMillis();
            // An ACTION_DOWN at (10, 20) with no meta state, using the same down and event time.
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
            assertEquals(before + 1, AppLog.getEvents().size());
        }
        // The number of matching activities in the manifest must be exactly 75.
        assertEquals(75, fillers);
    }
}
