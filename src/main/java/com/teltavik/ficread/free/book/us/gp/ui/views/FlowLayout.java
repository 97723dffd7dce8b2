/*
 * Places children left to right, starts a new row when the next child would pass the inner width,
 * and stops after maxLines rows. onMeasure and onLayout walk the children with the same wrapping
 * rule, so the two must change together. Measuring sizes the height from the rows kept, and layout
 * gives each child past the last row an empty frame at 0,0 so it draws nothing. Children need
 * MarginLayoutParams, which the overrides at the end supply.
 */
package com.teltavik.ficread.free.book.us.gp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Lays its children out in rows that wrap at its width, up to maxLines rows; the rest are hidden. */
public class FlowLayout extends ViewGroup {
    /**
     * Unlimited by default; setMaxLines re-runs measure and layout.
     */
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        // Rows start at one, so an empty layout still counts one row of height zero, plus padding.
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check keeps a child wider than the row on a row of its own instead of
            // wrapping before it. Example: with width 100, children of 60, 50 and 30 give rows
            // [60] and [50, 30].
            if (x > 0 && x + childWidth > width) {
                if (lines == maxLines) {
                    // Children after this point add no height.
                    break;
                }
                lines++;
                height += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the last row, which the loop never closes.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // The width always takes the full spec size, whatever the children need; resolveSize fits
        // the height to the parent's limit.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + childWidth > width) {
                lines++;
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // Unlike onMeasure, this loop does not stop, so each hidden child gets a zero-size
            // frame rather than keeping an old position.
            if (lines > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // The left margin is added to the position, and childWidth already includes both
            // margins, so x also moves past the right margin.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
