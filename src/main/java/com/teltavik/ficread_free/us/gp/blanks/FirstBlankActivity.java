/*
 * Shows a fixed layout on creation and passes each touch to Tracker before normal dispatch; the
 * saved bundle only goes to the superclass.
 */
package com.teltavik.ficread_free.us.gp.blanks;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class FirstBlankActivity extends Activity {
/**
 * Writes Hello to standard output; args is ignored.
 */
public static void sayHello(String[] args){System.out.println("Hello");}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_blank);
    }
     @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Tracker.dispatchTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
    }
}
