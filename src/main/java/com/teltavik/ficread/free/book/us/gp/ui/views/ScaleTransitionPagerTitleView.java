/*
 * A tab title for the MagicIndicator navigator. Selection changes only the text colour, while the
 * pager's scroll callbacks resize the title. onLeave shrinks it from 1 toward minScale as its page
 * leaves, and onEnter grows it from minScale to 1 as its page comes in, so during a swipe one
 * title shrinks while the next grows.
 */
package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A tab title that takes the selected colour when its page is selected, and scales from minScale
 * (page away) to full size (page shown) as the pager moves.
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    /**
     * Both colours are 0 until set, which draws transparent text, so the setters must be called
     * before the first selection callback.
     */
    private int normalColor;
    private int selectedColor;
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 4.0d);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Example with minScale 0.75: a leavePercent of 0.5 gives 1 - 0.25 * 0.5 = 0.875.
        scale(1.0f + (minScale - 1.0f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The same line run the other way: an enterPercent of 0 gives minScale, and 1 gives full
        // size.
        scale(minScale + (1.0f - minScale) * enterPercent);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
