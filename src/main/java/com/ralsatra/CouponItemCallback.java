package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/** A claimed coupon of a JD item: the coupon bar offers its buy link. */
public class CouponItemCallback implements ServerCallback {
    Liulanqi liulanqi;

    public CouponItemCallback(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onSuccess(String response) {
        liulanqi.fetchDialog.dismiss();
        JSONObject data;
        try {
            data = new JSONObject(response).getJSONObject("data");
        } catch (Exception e) {
            onFailed(e);
            return;
        }
        liulanqi.itemId = data.optString("good_item_id");
        liulanqi.couponUrl = data.optString("buy_url");
        liulanqi.showQuan(1);
    }

    @Override
    public void onFailed(Throwable error) {
        liulanqi.fetchDialog.dismiss();
        DensityUtil.showToast(error.getMessage());
    }
}
