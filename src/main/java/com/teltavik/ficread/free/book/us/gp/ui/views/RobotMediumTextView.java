/*
 * A text view whose constructors set the typeface to sans-serif-medium in normal style. The
 * one-argument constructor goes through the two-argument one, so both get the font.
 */
package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A TextView in the medium weight of the sans-serif font. */
public class RobotMediumTextView extends AppCompatTextView {
    public RobotMediumTextView(Context context) {
        this(context, null);
    }

    public RobotMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
