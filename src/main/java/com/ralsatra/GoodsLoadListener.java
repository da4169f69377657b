package com.ralsatra;

import com.shop.keshi.ok买家相册实拍视频;

/** 验货精选: the video goods arrived, so the video pager shows their pages. */
public class GoodsLoadListener implements ok买家相册实拍视频.LoadListener {
    Maixc host;

    public GoodsLoadListener(Maixc host) {
        this.host = host;
    }

    public void onLoaded() {
        host.videoAdapter.notifyDataSetChanged();
    }
}
