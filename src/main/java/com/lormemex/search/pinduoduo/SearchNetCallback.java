package com.lormemex.search.pinduoduo;

import com.lormemex.zsq.net.NetCallback;

/** The callback of Sousuo.sendSearchRequest; the screen's searches go through its result view, so nothing replies here. */
public class SearchNetCallback implements NetCallback {
    Sousuo host;

    public SearchNetCallback(Sousuo host) {
        this.host = host;
    }
}
