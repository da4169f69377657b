package com.lormemex.search.pinduoduo;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** A tab of the mall page: its page loads the first time it is chosen. */
public class TabSelectListener implements OnTabSelectListener {
    Pinduoduoyh host;

    public TabSelectListener(Pinduoduoyh host) {
        this.host = host;
    }

    public void onTabSelect(int position) {
        host.currentPage = position;
        if (!host.searchViews.get(position).loaded) {
            host.searchViews.get(position).load();
        }
    }

    public void onTabReselect(int position) {
    }
}
