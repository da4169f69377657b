package com.lormemex.zsq.net.lei.xfb;

import android.content.Context;

import com.shop.keshi.GoodsListView;

/** One category page of 每日半价: the goods of the category, lowest price after coupon first. */
public class ComingSoonItemView extends GoodsListView {
    public ComingSoonItemView(Context context, String category, boolean comingSoon) {
        super(context, query(category));
    }

    static String query(String category) {
        return "&category_id=" + category + "&orderby=good_price_last_coupon&desc=asc";
    }
}
