package com.ralsatra;

import com.lormemex.zsq.common.OfflineDownloader;

/** The offline package was updated: the home page reloads from it. */
public class DownloaderCallback implements OfflineDownloader.OnDownloadListener {
    Zhuye zhuye;

    public DownloaderCallback(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onCacheUpdated() {
        zhuye.主页.refresh();
    }
}
