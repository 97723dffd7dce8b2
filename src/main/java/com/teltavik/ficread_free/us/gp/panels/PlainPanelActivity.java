/*
 * Shows the activity_plain_panel layout and copies each touch to the applog Tracker ahead of
 * normal dispatch; both static methods merely print "Hello".
 */
package com.teltavik.ficread_free.us.gp.panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PlainPanelActivity extends Activity {
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_panel);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch, including moves and releases, passes through here before any view receives
        // it.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
