// Stand-in for ByteDance AppLog's auto-tracker (not served): each touch and click it is handed
// becomes an event in the AppLog stand-in.
package com.bytedance.applog.tracker;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Tracker {
    public static void dispatchTouchEvent(MotionEvent ev) {
        JSONObject params = new JSONObject();
        try {
            params.put("action", ev.getActionMasked());
            params.put("x", ev.getX());
            params.put("y", ev.getY());
        } catch (JSONException ignored) {
        }
        AppLog.onEventV3("touch", params);
    }

    public static void onClick(View view) {
        JSONObject params = new JSONObject();
        try {
            params.put("view", view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()));
        } catch (JSONException | RuntimeException ignored) {
        }
        AppLog.onEventV3("click", params);
    }
}
