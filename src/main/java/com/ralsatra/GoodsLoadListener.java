package com.ralsatra;

import com.shop.keshi.oku4e70u5bb6u76f8u518cu5b9eu62cdu89c6u9891;

/** 验货精选: the video goods arrived, so the video pager shows their pages. */
public class GoodsLoadListener implements oku4e70u5bb6u76f8u518cu5b9eu62cdu89c6u9891.LoadListener {
    Maixc host;

    public GoodsLoadListener(Maixc host) {
        this.host = host;
    }

    public void onLoaded() {
        host.videoAdapter.notifyDataSetChanged();
    }
}
