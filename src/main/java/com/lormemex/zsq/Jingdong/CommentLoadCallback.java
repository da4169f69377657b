package com.lormemex.zsq.Jingdong;

import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of comments: appended to the list (the first page replaces it), the tags filled in once, the
 * footer and canLoadMore from the reply's "more"; loading and the refresh spinner end either way.
 */
public class CommentLoadCallback implements ServerCallback {
    Jingdongpl host;

    public CommentLoadCallback(Jingdongpl host) {
        this.host = host;
    }

    public void onSuccess(String response) {
        host.loading = false;
        host.refreshLayout.setRefreshing(false);
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            if (host.f_评论加载.page == 1) {
                host.adapter.items.clear();
            }
            host.f_评论加载.page++;
            JSONArray list = data.getJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                host.adapter.items.add(list.getJSONObject(i));
            }
            JSONArray tags = data.getJSONArray("tags");
            if (host.tagFlowLayout.getChildCount() == 0) {
                for (int i = 0; i < tags.length(); i++) {
                    TextView tag = host.createTagView(tags.getJSONObject(i).getString("name"));
                    tag.setTag(tags.getJSONObject(i).getString("name"));
                    host.selectTag(tag, false);
                    host.tagFlowLayout.addView(tag, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            host.canLoadMore = data.optBoolean("more");
            host.hasLoaded = true;
            host.adapter.setFooterState(host.canLoadMore);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailed(Throwable error) {
        host.loading = false;
        host.refreshLayout.setRefreshing(false);
        Toast.makeText(host, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
