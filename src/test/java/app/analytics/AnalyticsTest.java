package app.analytics;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.analytics.tracking.UserTracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @Test
    public void startInitialisesAppLogAndEventsArriveWithTheirParameters() throws Exception {
        assertEquals("YOUR_APP_ID", AppLog.getInitConfig().appId);

        Map<String, Object> params = new HashMap<>();
        params.put(AnalyticsKeys.BOOK_ID, 42);
        params.put("empty", "");
        EventTracker.getInstance().trackEvent("StartRead", params);
        EventTracker.getInstance().trackWithSource("Popup_Rate_Show", "ReadBook");
        UserTracker.setUserId("u1");

        List<AppLog.Event> events = AppLog.getEvents();
        AppLog.Event read = events.get(events.size() - 2);
        assertEquals("StartRead", read.name);
        assertEquals("42", read.params.getString(AnalyticsKeys.BOOK_ID));
        assertFalse(read.params.has("empty"));
        AppLog.Event popup = events.get(events.size() - 1);
        assertEquals("ReadBook", popup.params.getString(AnalyticsKeys.FROM));
        assertEquals("u1", AppLog.getUserUniqueID());
    }
}
