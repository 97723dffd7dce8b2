/*
 * Displays a fixed layout on creation and routes each touch to Tracker before normal dispatch; the
 * activity keeps no state.
 */
package com.teltavik.ficread_free.us.gp.stubs;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class FirstStubActivity extends Activity {
/**
 * The five static helpers below print Hello and do not touch args.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
public static void sayHelloThrice(String[] args){System.out.println("Hello");}
public static void sayHelloQuietly(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_stub);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker is called on every event, whether or not a view later consumes it.
        Tracker.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
    }
}
