package com.ralsatra;

import android.os.Handler;
import android.os.Message;

/** Search screen (HandlerH2): redraws the history tags on the UI thread. */
public class HistoryClickHandler extends Handler {
    Sousuo host;

    public HistoryClickHandler(Sousuo host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        host.loadSearchHistory();
    }
}
