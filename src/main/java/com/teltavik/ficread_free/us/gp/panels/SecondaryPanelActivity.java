/*
 * Shows the activity_secondary_panel screen and reports each touch to Tracker before normal
 * dispatch; its two static helpers only print Hello.
 */
package com.teltavik.ficread_free.us.gp.panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondaryPanelActivity extends Activity {

    /**
     * Prints Hello without reading args; sayHelloTwo is identical.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_panel);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracker gets the event ahead of the view tree; only super's result decides whether it
        // counts as handled.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
