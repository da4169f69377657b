package com.lormemex.zsq.net.lei;

/**
 * Claims an item's coupon at the app's server: the reply's data holds the item with its buy link
 * (buy_url, buy_tkl, title, main_image, price, price_last_coupon, coupon_price, moth_amount).
 * The item is named by its id, or by a link that holds the id.
 */
public class CouponClaimRequest {
    private final ServerCallback callback;

    public CouponClaimRequest(ServerCallback callback) {
        this.callback = callback;
    }

    public void claim(String goodsId, String couponActivityId) {
        ServerRequest.get("/v1/app/good/getCoupon", "good_item_id=" + ServerRequest.encode(goodsId)
                + "&coupon_activity_id=" + ServerRequest.encode(couponActivityId) + "&", callback);
    }

    public void load(String goodsId, String couponActivityId) {
        claim(goodsId, couponActivityId);
    }

    public void request(String goodsId, String couponActivityId) {
        claim(goodsId, couponActivityId);
    }

    public void send(String goodsId) {
        claim(goodsId, "");
    }

    public void claimUrl(String url) {
        ServerRequest.get("/v1/app/good/getCoupon", "url=" + ServerRequest.encode(url) + "&", callback);
    }
}
