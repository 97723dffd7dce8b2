/*
 * Displays the activity_second_frame layout and hands each touch event to Tracker and then to the
 * standard dispatch, like the other screens here. The three static methods just print a greeting.
 */
package com.teltavik.ficread_free.us.gp.frames;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondFrameActivity extends Activity {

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
        // The framework requires super.onCreate to be called; without it the activity fails with
        // an exception when it is created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_frame);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
