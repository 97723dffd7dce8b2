/*
 * Displays the activity_basic_view layout and copies every touch event to the applog Tracker
 * before normal dispatch; three static methods print "Hello" and ignore args.
 */
package com.teltavik.ficread_free.us.gp.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class BasicViewActivity extends Activity {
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
        super.onCreate(savedInstanceState);
        // Inflates activity_basic_view and makes it the activity's whole content, replacing
        // anything set before.
        setContentView(R.layout.activity_basic_view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
