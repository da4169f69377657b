/*
 * Adds grid spacing to RecyclerView items: a full gap on top, full gaps on the outer left and
 * right edges, and half gaps on the inner sides, so neighbouring halves add up to one full gap.
 * Both the item params and the layout manager are cast to GridLayoutManager types, so it needs a
 * grid.
 */
package com.ralsatra.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralsatra.R;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing, spacing_half;

    public SpaceItemDecoration(Context ctx) {
        super();
        this.spacing = ctx.getResources().getDimensionPixelOffset(R.dimen.card_spacing);
        this.spacing_half = spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // A first item spanning two or more columns sits flush, with no offsets.
        if (position == 0 && params.getSpanSize() >= 2) {
            outRect.set(0, 0, 0, 0);
        } else {
            int spanIndex = params.getSpanIndex();
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            outRect.top = spacing;
            outRect.bottom = 0;
            // With spacing 16 and 3 spans, columns 0, 1 and 2 get left/right offsets of 16/8, 8/8
            // and 8/16, so every gap between columns is 16.
            outRect.left = spanIndex == 0 ? spacing : spacing_half;
            outRect.right = spanIndex == (spanCount - 1) ? spacing : spacing_half;
        }

    }
}
