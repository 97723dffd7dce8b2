/*
 * Shows the activity_secondary_layout screen and reports every touch to Tracker before the view
 * tree handles it; the static helpers only print a greeting.
 */
package com.teltavik.ficread_free.us.gp.layouts;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondaryLayoutActivity extends Activity {

    /**
     * Prints Hello whatever args holds, even null, since args is never read; the two helpers below
     * match it.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_layout);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called before super so Tracker gets the event whether or not a view consumes it;
        // Tracker's work does not change the returned flag.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
