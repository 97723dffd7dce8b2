/*
 * Shows activity_second_screen and hands each touch to Tracker ahead of normal Activity dispatch;
 * five static methods print Hello.
 */
package com.teltavik.ficread_free.us.gp.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondScreenActivity extends Activity {
    /**
     * None of these static methods reads args or any activity state, so they can be called before
     * or without any activity existing.
     */
    public static  void printHello1(String[] args) { System.out.println("Hello"); }
    public static  void printHello2(String[] args) { System.out.println("Hello"); }
    public static  void printHello3(String[] args) { System.out.println("Hello"); }
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_second_screen);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Order matters: Tracker runs before super, so it also sees events the views consume, and
        // the returned flag is super's.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
