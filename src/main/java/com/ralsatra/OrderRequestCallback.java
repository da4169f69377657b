package com.ralsatra;

/** The buy link of the page's item: it opens in the browser, as a claimed coupon's does. */
public class OrderRequestCallback extends CouponClaimCallback {

    public OrderRequestCallback(Liulanqi liulanqi) {
        super(liulanqi);
    }
}
