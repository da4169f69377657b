package com.lormemex.zsq.net.lei;

/**
 * Asks the app's server for the order link of an item's coupon (the item named by goodsId); the
 * reply's data carries buy_url and buy_tkl. Sent on construction.
 */
public class OrderRequest {
	public OrderRequest(String buyUrl, String buyTkl, String goodsId, String title, String mainImage,
			ServerCallback callback) {
		ServerRequest.get("/v1/app/good/getCoupon", "good_item_id=" + ServerRequest.encode(goodsId) + "&", callback);
	}
}
