package com.shop.keshi;

import android.content.Context;

/** 拼团: the best-selling goods that carry a coupon. */
public class PintuanView extends GoodsListView {
    public PintuanView(Context context) {
        super(context, "&orderby=good_moth_amount&desc=desc&has_coupon=1");
    }
}
