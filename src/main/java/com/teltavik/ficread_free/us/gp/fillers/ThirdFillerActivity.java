/*
 * Loads one layout when created and, on each touch, notifies Tracker before letting the activity
 * route the event to its views.
 */
package com.teltavik.ficread_free.us.gp.fillers;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class ThirdFillerActivity extends Activity {
/**
 * The seven static methods here write Hello to standard output and do not use args.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
public static void sayHelloThrice(String[] args){System.out.println("Hello");}
public static void sayHelloQuietly(String[] args){System.out.println("Hello");}
public static void sayHelloLoudly(String[] args){System.out.println("Hello");}
public static void sayHelloBriefly(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the activity's whole content.
        setContentView(R.layout.activity_third_filler);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		// True means some view consumed the event.
		return super.dispatchTouchEvent(ev);
    }
}
