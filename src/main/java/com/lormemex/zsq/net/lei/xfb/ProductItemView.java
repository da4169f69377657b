package com.lormemex.zsq.net.lei.xfb;

import android.content.Context;

import com.shop.keshi.GoodsListView;

/** One category page of a ranked list: 今日折上折 (mode true, biggest discount first) or 实时疯抢榜 (mode false, best sellers first). */
public class ProductItemView extends GoodsListView {
    public ProductItemView(Context context, String category, boolean mode) {
        super(context, query(category, mode));
    }

    static String query(String category, boolean mode) {
        return "&category_id=" + category + (mode ? "&orderby=good_ratio&desc=desc" : "&orderby=good_moth_amount&desc=desc");
    }
}
