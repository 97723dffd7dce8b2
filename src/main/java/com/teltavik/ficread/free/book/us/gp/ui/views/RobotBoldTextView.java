package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view of the app's type scale; the layouts set its size and weight. */
public class RobotBoldTextView extends AppCompatTextView {
    public RobotBoldTextView(Context context) {
        super(context);
    }

    public RobotBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
