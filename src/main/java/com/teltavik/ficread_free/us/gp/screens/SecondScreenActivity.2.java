package com.teltavik.ficread_free.us.gp.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;

public class SecondScreenActivity extends Activity {

    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is required; Activity throws SuperNotCalledException if it is skipped.
        super.onCreate(savedInstanceState);
        setContentView(2131558600);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker's return value is ignored, so it cannot decide whether the event is consumed.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
