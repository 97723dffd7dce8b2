/*
 * Shows one fixed layout when created and copies each touch to Tracker ahead of the standard
 * dispatch, keeping no fields of its own.
 */
package com.teltavik.ficread_free.us.gp.blanks;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondBlankActivity extends Activity {
/**
 * Prints Hello; args may be null, since it is never read.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
public static void sayHelloAgain(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_blank);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
    }
}
