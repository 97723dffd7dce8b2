// Stand-in for ByteDance's AppLog analytics SDK (not served): it sends nothing anywhere and keeps
// the config, events, header and user id it is given, so that they can be read back.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private static final Map<String, Object> header = new HashMap<>();
    private static InitConfig initConfig;
    private static String userUniqueId;
    private static boolean encryptAndCompress;

    public static synchronized void init(Context context, InitConfig config) {
        initConfig = config;
    }

    public static synchronized void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static synchronized void setHeaderInfo(HashMap<String, Object> info) {
        header.putAll(info);
    }

    public static synchronized void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static synchronized void onEventV3(String event, JSONObject params) {
        events.add(new Event(event, params));
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    public static synchronized Map<String, Object> getHeaderInfo() {
        return new HashMap<>(header);
    }

    public static synchronized InitConfig getInitConfig() {
        return initConfig;
    }

    public static synchronized String getUserUniqueID() {
        return userUniqueId;
    }
}
