// Stand-in for ByteDance AppLog's auto-tracker (not served): each touch and click it is handed
// becomes an event in the AppLog stand-in.
package com.bytedance.applog.tracker;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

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

    public static void onStopTrackingTouch(SeekBar seekBar) {
        onClick(seekBar);
    }

    public static void onPageStarted(WebViewClient client, WebView view, String url, Bitmap favicon) {
        page("page_start", url);
    }

    public static void onPageFinished(WebViewClient client, WebView view, String url) {
        page("page_end", url);
    }

    private static void page(String event, String url) {
        JSONObject params = new JSONObject();
        try {
            params.put("url", url);
        } catch (JSONException ignored) {
        }
        AppLog.onEventV3(event, params);
    }
}
