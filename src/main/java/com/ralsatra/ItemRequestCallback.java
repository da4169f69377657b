package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/** The item behind a coupon link: its coupon page opens in the browser. */
public class ItemRequestCallback implements ServerCallback {
    Liulanqi liulanqi;

    public ItemRequestCallback(Liulanqi liulanqi) {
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
        String coupon = data.optString("coupon_url");
        if (coupon.length() > 0) {
            liulanqi.webView.loadUrl(coupon);
        } else {
            DensityUtil.showToast("该商品暂无优惠券");
        }
    }

    @Override
    public void onFailed(Throwable error) {
        liulanqi.fetchDialog.dismiss();
        DensityUtil.showToast(error.getMessage());
    }
}
