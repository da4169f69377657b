package com.lormemex.zsq.Jingdong;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Scrolling near the end of the comments loads the next page while there is one. */
public class CommentScrollListener extends RecyclerView.OnScrollListener {
    Jingdongpl host;

    public CommentScrollListener(Jingdongpl host) {
        this.host = host;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
        if (host.canLoadMore && host.hasLoaded && manager.findLastVisibleItemPosition() >= host.adapter.getItemCount() - 2) {
            host.requestLoad();
        }
    }
}
