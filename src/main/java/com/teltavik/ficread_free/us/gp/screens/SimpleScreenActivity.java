/*
 * Shows the activity_simple_screen layout and hands every touch to the applog Tracker before
 * normal dispatch. Its four static methods stay outside that flow and only print "Hello".
 */
package com.teltavik.ficread_free.us.gp.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SimpleScreenActivity extends Activity {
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
        setContentView(R.layout.activity_simple_screen);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker goes first, so each event is recorded even when a view then consumes it.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
