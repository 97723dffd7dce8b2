package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view of the app's type scale; the layouts set its size and weight. */
public class LeagueTextView extends AppCompatTextView {
    public LeagueTextView(Context context) {
        super(context);
    }

    public LeagueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
