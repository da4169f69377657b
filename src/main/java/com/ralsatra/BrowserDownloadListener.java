package com.ralsatra;

import android.webkit.DownloadListener;

/** A download link in the browser goes to the app that handles it (the system browser or store). */
public class BrowserDownloadListener implements DownloadListener {
    Liulanqi liulanqi;

    public BrowserDownloadListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        liulanqi.openExternal(url);
    }
}
