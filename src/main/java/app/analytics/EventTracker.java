/*
 * Gives the screens one shared tracker whose many entry points all end in three AppLogHelper
 * calls. The map-taking methods all pass through logEvent(event, params); the plain ones go to the
 * one-argument logEvent; and the two value-taking ones go to trackEventWithValue. Each call reads
 * the App instance at that moment, and the tracker itself keeps no state.
 */
package app.analytics;

import com.teltavik.ficread.free.book.us.gp.App;

import java.util.HashMap;
import java.util.Map;

/** Hands every event the screens report to AppLogHelper, which sends it to AppLog. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        AppLogHelper.trackEvent(App.getInstance(), event);
    }

    /**
     * Turns every value into its String.valueOf text, so an Integer 3 is sent as "3". A null value
     * stays null under its key, and a null map sends an empty one.
     */
    public void logEvent(String event, Map<String, ?> params) {
        Map<String, String> values = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        AppLogHelper.trackEventWithMap(App.getInstance(), event, values);
    }

    public void logEventWithParams(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void reportEvent(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void track(String event) {
        logEvent(event);
    }

    public void track(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void trackEvent(String event) {
        logEvent(event);
    }

    public void trackEvent(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void trackEvent(String event, String value) {
        trackEventWithValue(event, value);
    }

    public void trackEventWithValue(String event, String value) {
        AppLogHelper.trackEventWithValue(App.getInstance(), event, value);
    }

    public void trackEventWithData(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void trackPageEvent(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void trackTongdunInfo(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    public void trackLoginEvent(String event, Map<String, ?> params) {
        logEvent(event, params);
    }

    /**
     * Sends one parameter, the source under the "from" key. For example, ("Open", "shelf") sends
     * Open with {from=shelf}.
     */
    public void trackWithSource(String event, String source) {
        Map<String, String> params = new HashMap<>();
        params.put(AnalyticsKeys.FROM, source);
        logEvent(event, params);
    }

    /** A book opened from a list: the event is the list's name. */
    public void trackBookClick(String source, String label, String bookId, String bookName) {
        // The event carries three parameters: "label" (a literal key, not one of the
        // AnalyticsKeys), the book id and the book name.
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        params.put(AnalyticsKeys.BOOK_ID, bookId);
        params.put(AnalyticsKeys.BOOK_NAME, bookName);
        logEvent(source, params);
    }

    public void logBookClick(String source, String label, String bookId, String bookName) {
        trackBookClick(source, label, bookId, bookName);
    }
}
