/*
 * A text view whose constructors set the typeface to sans-serif in normal style. The one-argument
 * constructor goes through the two-argument one, so both get the font.
 */
package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in the regular weight of the sans-serif font. */
public class RobotRegularTextView extends AppCompatTextView {
    public RobotRegularTextView(Context context) {
        this(context, null);
    }

    public RobotRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }
}
