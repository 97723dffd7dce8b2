/*
 * Displays the activity_simple_panel layout and feeds every touch event to the applog Tracker
 * before the standard dispatch. Four static methods stand alongside, each printing "Hello" and
 * ignoring its argument.
 */
package com.teltavik.ficread_free.us.gp.panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SimplePanelActivity extends Activity {
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_panel);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        // The super result is returned unchanged, so the Tracker call cannot alter whether a touch
        // is handled.
        return super.dispatchTouchEvent(ev);
    }
}
