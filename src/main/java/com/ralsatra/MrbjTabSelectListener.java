package com.ralsatra;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** 每日半价 tab strip: the pager moves to the chosen category and its page loads. */
public class MrbjTabSelectListener implements OnTabSelectListener {
    Activitymrbj host;

    public MrbjTabSelectListener(Activitymrbj host) {
        this.host = host;
    }

    public void onTabSelect(int position) {
        host.viewPager.setCurrentItem(position);
        host.pageIndex = position;
        host.products.get(position).load();
    }

    public void onTabReselect(int position) {
    }
}
