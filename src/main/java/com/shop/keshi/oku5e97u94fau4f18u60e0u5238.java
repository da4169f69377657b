package com.shop.keshi;

import android.content.Context;

/** 店铺优惠券: goods of one category that carry a shop coupon; a shop the host adds to adapter.items comes first. */
public class oku5e97u94fau4f18u60e0u5238 extends GoodsListView {
    public oku5e97u94fau4f18u60e0u5238(Context context, String category) {
        super(context, "&category_id=" + category + "&has_coupon=1", new ShopCouponAdapter(context));
    }
    public ShopCouponAdapter adapter = (ShopCouponAdapter) super.adapter;
}
