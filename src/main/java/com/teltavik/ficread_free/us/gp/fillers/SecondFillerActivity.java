/*
 * Sets a fixed layout on creation and reports every touch event to Tracker ahead of normal
 * dispatch; it has no instance fields, so nothing needs saving across recreation.
 */
package com.teltavik.ficread_free.us.gp.fillers;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondFillerActivity extends Activity {
/**
 * All eight static helpers that follow print Hello on standard output and ignore args.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
public static void sayHelloThrice(String[] args){System.out.println("Hello");}
public static void sayHelloQuietly(String[] args){System.out.println("Hello");}
public static void sayHelloLoudly(String[] args){System.out.println("Hello");}
public static void sayHelloBriefly(String[] args){System.out.println("Hello");}
public static void sayHelloFully(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call; skipping it makes the framework throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_filler);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		// The return value comes only from the view hierarchy, not from Tracker.
		return super.dispatchTouchEvent(ev);
    }
}
