package com.ralsatra;

import android.support.v7.widget.GridLayoutManager;

/** Search results grid: an item takes one column, the footer row the whole width. */
public class SpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    Sousuo host;
    GridLayoutManager layoutManager;

    public SpanSizeLookup2(Sousuo host, GridLayoutManager layoutManager) {
        this.host = host;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return position < host.adapter.dataList.size() ? 1 : layoutManager.getSpanCount();
    }
}
