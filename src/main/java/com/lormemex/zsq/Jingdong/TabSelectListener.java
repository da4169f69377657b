package com.lormemex.zsq.Jingdong;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** A tab of the JD mall page: its page loads the first time it is chosen. */
public class TabSelectListener implements OnTabSelectListener {
    Jingdongyh host;

    public TabSelectListener(Jingdongyh host) {
        this.host = host;
    }

    public void onTabSelect(int position) {
        host.currentIndex = position;
        if (!host.tabItems.get(position).loaded) {
            host.tabItems.get(position).load();
        }
    }

    public void onTabReselect(int position) {
    }
}
