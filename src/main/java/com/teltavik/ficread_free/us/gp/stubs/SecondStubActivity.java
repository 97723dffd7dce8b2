/*
 * Sets one layout in onCreate and forwards each touch event to Tracker before the standard view
 * dispatch, holding no fields.
 */
package com.teltavik.ficread_free.us.gp.stubs;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondStubActivity extends Activity {
/**
 * Three static helpers follow; each prints Hello and ignores args.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
public static void sayHelloTwice(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_stub);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		// The boolean reports whether the view tree handled the touch.
		return super.dispatchTouchEvent(ev);
    }
}
