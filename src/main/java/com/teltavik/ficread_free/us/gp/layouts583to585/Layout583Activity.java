/*
 * Shows the activity_layout583 screen on creation and passes each touch to the AppLog Tracker
 * before the standard Activity dispatch. The static printHello methods only print Hello and touch
 * no activity state.
 */
package com.teltavik.ficread_free.us.gp.layouts583to585;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class Layout583Activity extends Activity {
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");

    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");

    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate, so it runs before the subclass inflates its own views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout583);
    }

    // Lets the AppLog tracker see every touch before normal dispatch.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
