package com.ralsatra;

import android.support.v7.widget.RecyclerView;

/** Coupon query screen: at the top of the chat, while older rows remain, loads the page before them; a drag closes the keyboard. */
public class ChaquanScrollListener extends RecyclerView.OnScrollListener {
    Chaquan host;

    public ChaquanScrollListener(Chaquan host) {
        this.host = host;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && host.keyboardVisible) {
            host.hideKeyboard();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (host.isAtTop() && !host.adapter.allLoaded && !host.loadingMore) {
            host.loadingMore = true;
            host.loadNewerHistory();
        }
    }
}
