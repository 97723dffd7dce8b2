// Stand-in for ByteDance's AppLog analytics SDK (not served): it sends nothing anywhere and keeps
// the events it is given, so that they can be read back.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppLog {
    /** One event as it was handed in. */
    public static class Event {
        public final String name;
        public final JSONObject params;

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final List<Event> events = new ArrayList<>();

    public static void init(Context context, InitConfig config) {
    }

    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setHeaderInfo(HashMap<String, Object> info) {
    }

    public static void setUserUniqueID(String id) {
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        events.add(new Event(event, params));
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }
}
