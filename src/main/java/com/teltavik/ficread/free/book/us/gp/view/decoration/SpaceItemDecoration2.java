/*
 * Insets every RecyclerView item by half of space on all four sides, so two neighbors end up one
 * full space apart.
 */
package com.teltavik.ficread.free.book.us.gp.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the same space around every item of a grid. */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Odd values round down: a space of 5 gives 2 per side.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
