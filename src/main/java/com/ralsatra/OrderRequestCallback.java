package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/** The buy link of the page's item: it opens in the browser. */
public class OrderRequestCallback implements ServerCallback {
    Liulanqi liulanqi;

    public OrderRequestCallback(Liulanqi liulanqi) {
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
        liulanqi.webView.loadUrl(data.optString("buy_url"));
    }

    @Override
    public void onFailed(Throwable error) {
        liulanqi.fetchDialog.dismiss();
        DensityUtil.showToast(error.getMessage());
    }
}
