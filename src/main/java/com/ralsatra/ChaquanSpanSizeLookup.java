package com.ralsatra;

import android.support.v7.widget.GridLayoutManager;

/** Coupon query screen: one row per cell in the one-column grid. */
public class ChaquanSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    Chaquan host;

    public ChaquanSpanSizeLookup(Chaquan host) {
        this.host = host;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
