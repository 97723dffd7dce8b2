package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view of the app's type scale; the layouts set its size and weight. */
public class RobotRegularTextView extends AppCompatTextView {
    public RobotRegularTextView(Context context) {
        super(context);
    }

    public RobotRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
