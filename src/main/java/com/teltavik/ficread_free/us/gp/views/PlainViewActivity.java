/*
 * Shows the activity_plain_view layout and reports each touch to the applog Tracker ahead of the
 * usual dispatch. Five static methods sit beside that flow, each writing "Hello" to standard
 * output, which Android usually routes to logcat.
 */
package com.teltavik.ficread_free.us.gp.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PlainViewActivity extends Activity {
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

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_view);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning the super result leaves the decision on whether the touch is consumed to the
        // views.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
