/*
 * Checks under Robolectric that EventTracker passes an event to AppLog under its own name. A
 * numeric parameter is converted to its string form, and a parameter whose value is an empty
 * string is dropped.
 */
package app.analytics;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void eventsLeaveOutParametersWithEmptyValues() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put(AnalyticsKeys.BOOK_ID, 42);
        params.put("empty", "");
        EventTracker.getInstance().trackEvent("StartRead", params);

        List<AppLog.Event> events = AppLog.getEvents();
        // The tracked event is the last one AppLog recorded.
        AppLog.Event read = events.get(events.size() - 1);
        assertEquals("StartRead", read.name);
        assertEquals("42", read.params.getString(AnalyticsKeys.BOOK_ID));
        assertFalse(read.params.has("empty"));
    }
}
