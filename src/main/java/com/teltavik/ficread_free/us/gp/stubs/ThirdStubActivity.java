/*
 * Loads a single layout when created and lets Tracker see each touch before the activity's own
 * dispatch; nothing is stored, so recreation needs no saved state.
 */
package com.teltavik.ficread_free.us.gp.stubs;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class ThirdStubActivity extends Activity {
/**
 * All seven static helpers print Hello to standard output; args is never read.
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
        // Must follow super.onCreate, which the framework requires to run first.
        setContentView(R.layout.activity_third_stub);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
    }
}
