package com.lormemex.zsq.net.lei;

/**
 * Asks the app's server for an item's buy link (the coupon claim); sent when made. The item is
 * the one that the first value names, by id (the browser) or by a link that holds the id (the buy
 * link of the picture browser).
 */
public class OrderRequest {

    public OrderRequest(String item, String shopId, String orderNo, String pid, String sessionKey, ServerCallback callback) {
        new CouponClaimRequest(callback).claim(item, "");
    }
}
