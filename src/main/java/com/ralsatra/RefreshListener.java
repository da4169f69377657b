package com.ralsatra;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Search screen, pull to refresh: asks for the first page of the current search again; the reply
 * stops the spinner (Xiala) and replaces the list.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    Sousuo host;

    public RefreshListener(Sousuo host) {
        this.host = host;
    }

    public void onRefresh() {
        host.Xiala = true;
        host.requestSearchResults();
    }
}
