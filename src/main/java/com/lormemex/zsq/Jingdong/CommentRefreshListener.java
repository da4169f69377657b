package com.lormemex.zsq.Jingdong;

import android.support.v4.widget.SwipeRefreshLayout;

/** Pull to refresh: the comments (of the chosen tag) from the first page again. */
public class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    Jingdongpl host;

    public CommentRefreshListener(Jingdongpl host) {
        this.host = host;
    }

    public void onRefresh() {
        host.f_评论加载.reset(host.f_评论加载.tag);
        host.loading = false;
        host.requestLoad();
    }
}
