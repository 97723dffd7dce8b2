/*
 * Builds its content from activity_tertiary_panel and passes each touch to Tracker before
 * dispatching it normally. Five static helpers print the same greeting and none is called from
 * here.
 */
package com.teltavik.ficread_free.us.gp.panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class TertiaryPanelActivity extends Activity {

    /**
     * Writes Hello to standard output and ignores args; the four helpers below do exactly the
     * same.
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

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the base onCreate to run, and savedInstanceState may be null on a fresh
        // launch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tertiary_panel);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reporting first means Tracker also sees touches a child view consumes; the returned flag
        // is super's.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
