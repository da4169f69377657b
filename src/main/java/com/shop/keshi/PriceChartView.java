package com.shop.keshi;

import android.content.Context;

/** 神价格: the goods with the lowest price after coupon first. */
public class PriceChartView extends GoodsListView {
    public PriceChartView(Context context) {
        super(context, "&orderby=good_price_last_coupon&desc=asc");
    }
}
