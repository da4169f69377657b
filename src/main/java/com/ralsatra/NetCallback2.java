package com.ralsatra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/** Search screen, hot words from the server: one tag per word under "热门搜索" (a tap searches it); the heading hides when there are none. */
public class NetCallback2 implements ServerCallback {
    Sousuo host;

    public NetCallback2(Sousuo host) {
        this.host = host;
    }

    public void onSuccess(String response) {
        host.flowlayout2.removeAllViews();
        try {
            JSONArray words = new JSONObject(response).getJSONArray("data");
            for (int i = 0; i < words.length(); i++) {
                TextView tag = host.createTagView(words.getString(i));
                tag.setOnClickListener(host.HandlerH);
                host.flowlayout2.addView(tag, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.remen.setVisibility(host.flowlayout2.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onFailed(Throwable error) {
        host.remen.setVisibility(View.GONE);
    }
}
