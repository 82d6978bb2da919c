/*
 * Adds space pixels to the left, right and bottom of every item, but adds it on top only for the
 * item at adapter position 0, so neighbouring rows share one gap: with 8, row 0 gets 8 on all
 * sides and later rows get 0 on top.
 */
package com.dranovo.prayaan;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the items of a RecyclerView by the given number of pixels.
 */
public class RecyclerItemDecor extends RecyclerView.ItemDecoration {

    private final int space;

    public RecyclerItemDecor(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, parent.getChildAdapterPosition(view) == 0 ? space : 0, space, space);
    }
}
