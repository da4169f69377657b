package com.ralsatra;

import android.view.View;

/** 验货精选 video page, "购买": claims the item's coupon (login first when logged out), then opens the purchase. */
public class BuyClickListener implements View.OnClickListener {
    Maixc.VideoPagerAdapter adapter;
    int position;

    public BuyClickListener(Maixc.VideoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        ((Maixc) v.getContext()).claimCouponAt(position);
    }
}
