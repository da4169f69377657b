package com.lormemex.search.pinduoduo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/** The hot words' reply: one tag each in the hot-word row (a tap searches it); the row hides when there are none. */
public class DelayedSearchRunnable implements ServerCallback {
    Sousuo host;

    public DelayedSearchRunnable(Sousuo host) {
        this.host = host;
    }

    public void onSuccess(String response) {
        JSONArray words = null;
        try {
            words = new JSONObject(response).optJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        host.hotTagsLayout.removeAllViews();
        for (int i = 0; words != null && i < words.length(); i++) {
            TextView tag = host.createTagView(words.optString(i));
            tag.setOnClickListener(host.historyClickListener);
            host.hotTagsLayout.addView(tag, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        host.hotSection.setVisibility(host.hotTagsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void onFailed(Throwable error) {
        host.hotSection.setVisibility(View.GONE);
    }
}
