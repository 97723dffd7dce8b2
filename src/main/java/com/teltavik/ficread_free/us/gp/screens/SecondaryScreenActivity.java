/*
 * Shows activity_secondary_screen and reports each touch to Tracker before the view tree handles
 * it; the two static helpers print Hello.
 */
package com.teltavik.ficread_free.us.gp.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondaryScreenActivity extends Activity {

    /**
     * Prints Hello and never reads args; printHello behaves the same.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_screen);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Placed before super so Tracker gets every event, consumed or not; super alone sets the
        // return value.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
