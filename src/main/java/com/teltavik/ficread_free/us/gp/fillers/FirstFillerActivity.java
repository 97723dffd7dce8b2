/*
 * Displays the activity_first_filler layout and, for every touch, calls Tracker before the usual
 * dispatch, so touches reach Tracker even when a child view consumes them.
 */
package com.teltavik.ficread_free.us.gp.fillers;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class FirstFillerActivity extends Activity {
/**
 * The four static say methods below each print Hello and never read args.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
public static void sayHelloThrice(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_filler);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		// Returns whether the view tree consumed the event.
		return super.dispatchTouchEvent(ev);
    }
}
