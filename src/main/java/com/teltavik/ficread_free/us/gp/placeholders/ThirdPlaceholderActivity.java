/*
 * Inflates one fixed layout when created and gives every touch event to Tracker before the
 * framework dispatches it; with no fields, recreation has nothing of its own to restore.
 */
package com.teltavik.ficread_free.us.gp.placeholders;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class ThirdPlaceholderActivity extends Activity {
/**
 * Eight static helpers follow, each printing Hello to standard output without reading args.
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
        super.onCreate(savedInstanceState);
        // Replaces any prior content with the inflated layout.
        setContentView(R.layout.activity_third_placeholder);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		// Only the superclass result decides whether the touch counts as consumed.
		return super.dispatchTouchEvent(ev);
    }
}
