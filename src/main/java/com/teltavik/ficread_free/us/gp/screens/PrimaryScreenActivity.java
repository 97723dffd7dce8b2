/*
 * Displays the activity_primary_screen screen and forwards every touch to Tracker before normal
 * dispatch; the three static helpers only print a greeting.
 */
package com.teltavik.ficread_free.us.gp.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PrimaryScreenActivity extends Activity {

    /**
     * Ignores args, even null, and prints Hello; sayHelloTwo and sayHelloThree match it.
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
        setContentView(R.layout.activity_primary_screen);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker sees each event before any view does; whether it is handled depends only on
        // super.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
