/*
 * Shows the activity_primary_view screen and sends every touch to Tracker before the view tree
 * handles it. Five static helpers each print Hello, and nothing in the class calls them.
 */
package com.teltavik.ficread_free.us.gp.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PrimaryViewActivity extends Activity {

    /**
     * Ignores args, so null or empty arrays are fine; prints Hello, as do the four helpers after
     * it.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run; savedInstanceState is passed through and is null
        // on a first launch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_view);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Calling Tracker first lets it see touches a child view later consumes; super alone
        // decides the return value.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
