/*
 * Builds its screen from activity_tertiary_layout and reports each touch to Tracker, then
 * dispatches it normally. Five static helpers print the same greeting and none is called from
 * here.
 */
package com.teltavik.ficread_free.us.gp.layouts;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class TertiaryLayoutActivity extends Activity {

    /**
     * Writes Hello to standard output and ignores args; sayHelloTwo through sayHelloFive are
     * identical.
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
        // The base onCreate must run, as Android requires, and savedInstanceState may be null on a
        // fresh start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tertiary_layout);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reporting first means Tracker gets the event even if dispatch throws or a view consumes
        // it; the handled flag comes from super.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
