package com.ralsatra;

import org.json.JSONException;
import org.json.JSONObject;

/** myjp.sheninfo(json): the app's offer for the item that the page describes (title, pic, content, coupon, price, url), amounts rounded to cents. Runs on the UI thread. */
public class SheninfoTask implements Runnable {
    Liulanqi liulanqi;
    String json;

    public SheninfoTask(Liulanqi.JavaScriptObject bridge, String json) {
        this.liulanqi = bridge.activity();
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject o = new JSONObject(json);
            liulanqi.searchProduct(o.optString("prefix"), o.getString("title"), o.optString("pic"), o.optString("content"),
                    Math.round(o.optDouble("coupon", 0) * 100) / 100.0, Math.round(o.optDouble("price", 0) * 100) / 100.0, o.optString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
