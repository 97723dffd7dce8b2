/*
 * Shows the activity_tertiary_view screen and reports each touch to Tracker before dispatching it
 * normally; the three static helpers only print Hello.
 */
package com.teltavik.ficread_free.us.gp.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class TertiaryViewActivity extends Activity {

    /**
     * Ignores args and writes Hello to standard output; the next two helpers match it.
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tertiary_view);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Placed before super so Tracker sees every touch, consumed or not; whether the event
        // counts as handled comes solely from super.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
