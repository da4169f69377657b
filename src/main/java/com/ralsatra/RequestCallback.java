package com.ralsatra;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen, the next page of results (sent by OnScrollListener3 through startRequest): its
 * items are appended, a full page of 20 keeps paging on, and the load-more flags are cleared.
 * Type 1000 is a normal search page ({data:[...]}), 1001 a super search page ({data:{data:[...]}}).
 */
public class RequestCallback implements com.lormemex.zsq.net.NetCallback {
    Sousuo host;

    public RequestCallback(Sousuo host) {
        this.host = host;
    }

    @Override
    public void onResponse(String body, String url, int type) {
        host.ZT = false;
        host.adapter.loading = false;
        int count = 0;
        try {
            JSONObject json = new JSONObject(body);
            JSONArray items = type == 1001 ? json.getJSONObject("data").getJSONArray("data") : json.getJSONArray("data");
            count = items.length();
            for (int i = 0; i < count; i++) {
                host.adapter.dataList.add(items.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        host.adapter.canLoadMore = count == 20;
        host.adapter.setLoadMore(count == 20);
        host.adapter.refresh();
    }
}
