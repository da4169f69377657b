package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's own offer for the item that the page describes (sheninfo): the first item found by
 * its title. When it has a coupon, the coupon bar offers it; else the page stays as it is.
 */
public class ProductSearchCallback implements ServerCallback {
    Liulanqi liulanqi;
    String prefix;
    String title;
    double coupon;
    double price;
    String url;

    public ProductSearchCallback(Liulanqi liulanqi, String prefix, String title, double coupon, double price, String url) {
        this.liulanqi = liulanqi;
        this.prefix = prefix;
        this.title = title;
        this.coupon = coupon;
        this.price = price;
        this.url = url;
    }

    @Override
    public void onSuccess(String response) {
        liulanqi.fetchDialog.dismiss();
        JSONArray found;
        try {
            found = new JSONObject(response).getJSONObject("data").getJSONArray("data");
        } catch (Exception e) {
            onFailed(e);
            return;
        }
        JSONObject item = found.optJSONObject(0);
        if (item == null || item.optString("coupon_url").length() == 0) {
            liulanqi.hideQuan();
            return;
        }
        liulanqi.itemId = item.optString("good_item_id");
        liulanqi.shareUrl = url;
        liulanqi.couponUrl = item.optString("coupon_url");
        liulanqi.showQuan(1);
    }

    @Override
    public void onFailed(Throwable error) {
        liulanqi.fetchDialog.dismiss();
        DensityUtil.showToast(error.getMessage());
    }
}
