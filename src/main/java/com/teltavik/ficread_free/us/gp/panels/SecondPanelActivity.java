/*
 * Displays activity_second_panel and passes every touch to Tracker ahead of standard dispatch;
 * seven static helpers print Hello and ignore their args.
 */
package com.teltavik.ficread_free.us.gp.panels;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.bytedance.applog.tracker.Tracker;
import com.teltavik.ficread.free.book.us.gp.R;

public class SecondPanelActivity extends Activity {
    public static  void printHello1(String[] args) { System.out.println("Hello"); }
    public static  void printHello2(String[] args) { System.out.println("Hello"); }
    public static  void printHello3(String[] args) { System.out.println("Hello"); }
    public static  void printHello4(String[] args) { System.out.println("Hello"); }
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView uses the layout id from the imported R class, so that resource must exist
        // there or the id will not compile.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_second_panel);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch result is decided by super alone; the Tracker call is only a side step before
        // it.
        Tracker.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
