/*
 * Inflates activity_tertiary_screen as its content and forwards each touch to Tracker ahead of
 * standard dispatch; the static helpers only print a greeting.
 */
package com.teltavik.ficread_free.us.gp.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class TertiaryScreenActivity extends Activity {

    /**
     * Writes Hello whatever args holds; sayHelloTwo is identical.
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
        setContentView(R.layout.activity_tertiary_screen);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker receives the event first; the handled flag comes only from super's dispatch.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
