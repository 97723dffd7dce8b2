// Stand-in for the RichOX SDK's event statistics (not served): it keeps nothing and sends nothing.
package com.richox.base.event;

import java.util.HashMap;

public class IntStat {
    public static void reportEvent(int id, String name, String value, HashMap<String, Object> properties) {
    }
}
