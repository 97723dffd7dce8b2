// Stand-in for the RichOX SDK's event callback (not served).
package com.richox.base;

import java.util.Map;

public interface EventCallback {
    void onEvent(String name);

    void onEvent(String name, Map<String, Object> values);

    void onEvent(String name, String value);

    void onEventJson(String name, String json);
}
