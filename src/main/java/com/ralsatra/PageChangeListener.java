package com.ralsatra;

import android.support.v4.view.ViewPager;
import android.view.View;

/** 验货精选 video pager: on a new page the old page's cover shows again, its playback stops and the new page's starts. */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    Maixc host;

    public PageChangeListener(Maixc host) {
        this.host = host;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        host.previousPosition = host.currentPosition;
        host.currentPosition = position;
        View old = host.itemViews.get(host.previousPosition);
        if (old != null) {
            old.findViewById(R.id.thumb).setVisibility(View.VISIBLE);
        }
        host.messageHandler.removeMessages(1);
        host.messageHandler.removeMessages(2);
        host.playerController.release();
        host.messageHandler.sendEmptyMessage(1);
    }

    public void onPageScrollStateChanged(int state) {
    }
}
