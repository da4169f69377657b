package com.ralsatra;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Search results grid: a gap of 4 dp between cells, split evenly between the two columns. */
public class ItemDecorationListener extends RecyclerView.ItemDecoration {
    Sousuo host;
    GridLayoutManager layoutManager;

    public ItemDecorationListener(Sousuo host, GridLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) (4 * view.getResources().getDisplayMetrics().density);
        int position = parent.getChildAdapterPosition(view);
        if (position < 0 || position >= host.adapter.dataList.size()) {
            return;
        }
        boolean left = position % layoutManager.getSpanCount() == 0;
        outRect.set(left ? 0 : gap / 2, gap, left ? gap / 2 : 0, 0);
    }
}
