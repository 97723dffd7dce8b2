/*
 * Sets activity_primary_panel as its content and sends each touch to Tracker before the view tree
 * handles it. Six static helpers all print Hello, and nothing in the class calls them.
 */
package com.teltavik.ficread_free.us.gp.panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PrimaryPanelActivity extends Activity {

    /**
     * Ignores args, so any array or null works; prints Hello, like every helper after it.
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

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run, as Android requires, before the layout is applied;
        // savedInstanceState can be null on a first start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_panel);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called first so Tracker receives touches even when a child view consumes them; the
        // handled flag comes solely from super.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
