// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout (not served): it stacks its children
// in one column that scrolls as a whole, and reports vertical scroll changes.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

public class ConsecutiveScrollerLayout extends NestedScrollView {
    public interface OnVerticalScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private final LinearLayout column;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        super.addView(column, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child) {
        addView(child, -1, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, int index) {
        addView(child, index, child.getLayoutParams() != null ? child.getLayoutParams() : generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                params.height == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : params.height);
        column.addView(child, index, columnParams);
    }

    public void setOnVerticalScrollChangeListener(OnVerticalScrollChangeListener listener) {
        // scrollState is always 0 here, whatever the motion, while the real layout reports its
        // idle, dragging or settling state.
        setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                listener.onScrollChange(v, scrollY, oldScrollY, 0));
    }
}
