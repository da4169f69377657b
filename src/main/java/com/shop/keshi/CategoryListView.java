package com.shop.keshi;

import android.content.Context;

/** 9.9包邮 category page: the category's goods, only those at 9.90 or less after coupon when cheap. */
public class CategoryListView extends GoodsListView {
    public CategoryListView(Context context, String category, boolean cheap) {
        super(context, cheap ? "&category_id=" + category + "&price_last_coupon_end=9.90" : "&category_id=" + category);
    }
}
