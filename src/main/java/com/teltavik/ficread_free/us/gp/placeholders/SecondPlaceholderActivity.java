/*
 * Shows the activity_second_placeholder layout on creation and hands each touch to Tracker before
 * the default dispatch; the class stores nothing between calls.
 */
package com.teltavik.ficread_free.us.gp.placeholders;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondPlaceholderActivity extends Activity {
/**
 * These five static methods print Hello and leave args unread, so null is accepted.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
public static void sayHelloThrice(String[] args){System.out.println("Hello");}
public static void sayHelloQuietly(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first because Activity requires it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_placeholder);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
    }
}
