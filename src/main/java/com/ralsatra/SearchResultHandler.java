package com.ralsatra;

import android.os.Handler;
import android.os.Message;

/** Search screen (Handler2): msg.obj is a keyword to search for, posted from outside the UI thread. */
public class SearchResultHandler extends Handler {
    Sousuo host;

    public SearchResultHandler(Sousuo host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        host.search_edittext.setText(String.valueOf(msg.obj));
        host.Sousuo();
    }
}
