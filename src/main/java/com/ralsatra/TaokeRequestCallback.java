package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/** The item of the page (iteminfo): its coupon shows in the coupon bar. */
public class TaokeRequestCallback implements ServerCallback {
    Liulanqi liulanqi;

    public TaokeRequestCallback(Liulanqi liulanqi) {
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
        liulanqi.couponUrl = data.optString("coupon_url");
        liulanqi.quanType = liulanqi.couponUrl.length() > 0 ? 1 : 0;
        liulanqi.showQuan(liulanqi.quanType);
    }

    @Override
    public void onFailed(Throwable error) {
        liulanqi.fetchDialog.dismiss();
        liulanqi.hideQuan();
        DensityUtil.showToast(error.getMessage());
    }
}
