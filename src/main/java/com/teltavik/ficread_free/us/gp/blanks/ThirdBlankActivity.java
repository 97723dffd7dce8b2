/*
 * Inflates a fixed layout in onCreate and forwards every touch event to Tracker before the
 * framework handles it; the activity holds no state.
 */
package com.teltavik.ficread_free.us.gp.blanks;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class ThirdBlankActivity extends Activity {
/**
 * Each of these four static helpers prints Hello and ignores its argument.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
public static void sayHelloThrice(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_blank);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker sees the event first, and whatever it does has no effect on the value returned
        // below.
        Tracker.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
    }
}
