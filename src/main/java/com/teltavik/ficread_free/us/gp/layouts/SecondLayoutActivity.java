/*
 * Displays activity_second_layout when the activity is created and hands each incoming touch event
 * to Tracker ahead of standard Activity dispatch, holding no state of its own.
 */
package com.teltavik.ficread_free.us.gp.layouts;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondLayoutActivity extends Activity {
    /**
     * Static helpers that ignore args and each print Hello to standard output.
     */
    public static  void printHello1(String[] args) { System.out.println("Hello"); }
    public static  void printHello2(String[] args) { System.out.println("Hello"); }
    public static  void printHello3(String[] args) { System.out.println("Hello"); }
    public static  void printHello4(String[] args) { System.out.println("Hello"); }
    public static  void printHello5(String[] args) { System.out.println("Hello"); }
    public static  void printHello6(String[] args) { System.out.println("Hello"); }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must be called, or Android throws when the activity starts;
        // setContentView then inflates the layout into the window.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_second_layout);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
