/*
 * Inflates activity_secondary_page as its content and forwards each touch to Tracker ahead of
 * standard dispatch; its three static helpers only print Hello.
 */
package com.teltavik.ficread_free.us.gp.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondaryPageActivity extends Activity {

    /**
     * Never reads args; prints Hello, as printGreeting and greet also do.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_page);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Placed before super so even events a child view consumes reach Tracker; super alone sets
        // the returned flag.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
