package com.shop.keshi;

import android.content.Context;

/** 一分购: goods at 1 yuan or less after coupon, cheapest first. */
public class ok一分购 extends GoodsListView {
    public ok一分购(Context context) {
        super(context, "&orderby=good_price_last_coupon&desc=asc&price_last_coupon_end=1.00");
    }
    com.lormemex.zsq.shipei.SearchResultAdapter.ClickCallback returnListener;

    /** The host's close callback. */
    public void setOn一份购返回(com.lormemex.zsq.shipei.SearchResultAdapter.ClickCallback listener) {
        this.returnListener = listener;
    }

    public void loadData() {
        load();
    }
}
