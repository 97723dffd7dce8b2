/*
 * Displays the activity_plain_layout layout and reports each touch to the applog Tracker before
 * passing it on; the two static methods only print "Hello" and ignore their argument.
 */
package com.teltavik.ficread_free.us.gp.layouts;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PlainLayoutActivity extends Activity {
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this super call before anything else, and leaving it out throws at
        // runtime.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_layout);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
