/*
 * Shows the activity_layout596 screen on creation and passes each touch to the AppLog Tracker
 * before the standard Activity dispatch. The four static printHello methods each print the same
 * Hello line.
 */
package com.teltavik.ficread_free.us.gp.layouts595to597;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class Layout596Activity extends Activity {
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");

    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");

    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");

    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate, so it runs before the layout replaces the window
        // content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout596);
    }

    // Lets the AppLog tracker see every touch before normal dispatch.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        // Any result of the Tracker call is dropped; the return reports only the standard
        // dispatch's outcome.
        return super.dispatchTouchEvent(ev);
    }
}
