package com.shop.keshi;

import android.content.Context;

/** 店铺优惠券: goods of one category that carry a shop coupon; a shop the host adds to adapter.items comes first. */
public class ok店铺优惠券 extends GoodsListView {
    public ok店铺优惠券(Context context, String category) {
        super(context, "&category_id=" + category + "&has_coupon=1", new ShopCouponAdapter(context));
    }
    public ShopCouponAdapter adapter = (ShopCouponAdapter) super.adapter;
}
