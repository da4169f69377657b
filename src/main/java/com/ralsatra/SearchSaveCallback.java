package com.ralsatra;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coupon query screen, the server's answer to a query (a super search for the pasted text): the
 * first match is stored as a reply row (title, coupon, price after coupon), or a "not found" row;
 * then the rows after the last shown one (the query and the reply) are appended and the chat
 * scrolls to the bottom.
 */
public class SearchSaveCallback implements com.lormemex.zsq.net.NetCallback {
    Chaquan host;

    public SearchSaveCallback(Chaquan host) {
        this.host = host;
    }

    @Override
    public void onResponse(String body, String url, int type) {
        host.loadingDialog.dismiss();
        String reply = "没有找到这件商品的优惠券";
        try {
            JSONArray items = new JSONObject(body).getJSONObject("data").getJSONArray("data");
            if (items.length() > 0) {
                JSONObject item = items.getJSONObject(0);
                reply = item.optString("good_title", item.optString("title")) + "\n优惠券 " + item.optString("coupon_price")
                        + " 元，券后价 ¥" + item.optString("price_last_coupon");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = "查询失败，请稍后再试";
        }
        host.historyDao.insertReply(reply);
        host.loadOlderHistory();
        host.scrollToBottom();
    }
}
