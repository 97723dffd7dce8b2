/*
 * Displays the activity_primary_layout screen and passes each touch to Tracker before normal
 * dispatch; nothing in the class calls the static greeting helpers.
 */
package com.teltavik.ficread_free.us.gp.layouts;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PrimaryLayoutActivity extends Activity {

    /**
     * Ignores args and prints Hello; sayHelloTwo and sayHelloThree do the same.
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
        setContentView(R.layout.activity_primary_layout);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker sees every event first, including touches a child view later consumes; only
        // super decides the return value.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
