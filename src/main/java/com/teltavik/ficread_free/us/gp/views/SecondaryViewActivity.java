/*
 * Displays activity_secondary_view and hands each touch to Tracker before normal dispatch; its
 * three static helpers only print a greeting.
 */
package com.teltavik.ficread_free.us.gp.views;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondaryViewActivity extends Activity {

    /**
     * Prints Hello without reading args; sayHelloTwo and printHello do the same.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_view);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker gets every event ahead of the view tree, even ones a child consumes; the
        // returned flag is super's alone.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
