package com.ralsatra;

import org.json.JSONException;
import org.json.JSONObject;

/** myjp.itemijd(json): the coupon of the JD item whose link json.url gives, for the coupon bar. Runs on the UI thread. */
public class ItemijdTask implements Runnable {
    Liulanqi liulanqi;
    String json;

    public ItemijdTask(Liulanqi.JavaScriptObject bridge, String json) {
        this.liulanqi = bridge.activity();
        this.json = json;
    }

    @Override
    public void run() {
        try {
            liulanqi.fetchCouponItem(new JSONObject(json).getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
