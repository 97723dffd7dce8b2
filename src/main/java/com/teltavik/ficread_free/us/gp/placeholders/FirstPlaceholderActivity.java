/*
 * Presents a fixed layout and mirrors every touch to Tracker before the standard event path; no
 * state is held.
 */
package com.teltavik.ficread_free.us.gp.placeholders;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class FirstPlaceholderActivity extends Activity {
/**
 * Four static helpers follow; each prints Hello regardless of args.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
public static void sayHelloThrice(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_placeholder);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		// Tracker's call comes first, so it also sees events that no view consumes.
		return super.dispatchTouchEvent(ev);
    }
}
