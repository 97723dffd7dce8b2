/*
 * Shows the activity_basic_screen layout and reports every touch to the applog Tracker before
 * normal dispatch. The three static methods print "Hello" to standard output and do nothing else.
 */
package com.teltavik.ficread_free.us.gp.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class BasicScreenActivity extends Activity {
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this super call, and leaving it out throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_screen);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
