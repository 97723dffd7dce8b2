/*
 * A text view that shows a coin count as the number followed by " coins"; for example, 500 becomes
 * "500 coins".
 */
package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The coin amount of a coin pack. */
public class CoinPayView extends AppCompatTextView {
    public CoinPayView(Context context) {
        super(context);
    }

    public CoinPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCoins(int coins) {
        setText(coins + " coins");
    }
}
