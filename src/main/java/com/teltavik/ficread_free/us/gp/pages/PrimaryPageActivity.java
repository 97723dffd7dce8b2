/*
 * Shows the activity_primary_page screen and hands every touch to Tracker before passing it down
 * the view tree. Six static helpers each print Hello; nothing in the class calls them.
 */
package com.teltavik.ficread_free.us.gp.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PrimaryPageActivity extends Activity {

    /**
     * Ignores args, so null or empty arrays are accepted; prints Hello, as do the five helpers
     * after it.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run; savedInstanceState is passed through and is null
        // on a first launch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_page);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker gets the raw event before any view; whether it counts as handled depends only on
        // super's result.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
