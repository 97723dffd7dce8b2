/*
 * Shows the activity_plain_page layout, passing every touch to the applog Tracker before normal
 * dispatch; printHello just prints "Hello".
 */
package com.teltavik.ficread_free.us.gp.pages;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class PlainPageActivity extends Activity {
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_page);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker runs before super, so the event is recorded whether or not a view consumes it.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
