package com.ralsatra;

import com.flyco.tablayout.listener.OnTabSelectListener;

/** 实时疯抢榜 tab strip: the pager moves to the chosen category and its page loads. */
public class SsfqbTabSelectListener implements OnTabSelectListener {
    Activityssfqb host;

    public SsfqbTabSelectListener(Activityssfqb host) {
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
