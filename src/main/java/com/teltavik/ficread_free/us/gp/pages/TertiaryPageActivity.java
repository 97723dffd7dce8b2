/*
 * Shows the activity_tertiary_page screen and reports each touch to Tracker before normal
 * dispatch; the two static helpers only print a greeting.
 */
package com.teltavik.ficread_free.us.gp.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class TertiaryPageActivity extends Activity {

    /**
     * Prints Hello and ignores args; sayHelloTwo matches it.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tertiary_page);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker sees the event first, whether or not a view consumes it; the return value is
        // super's alone.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
