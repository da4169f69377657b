package com.lormemex.zsq.Jingdong;

import com.lormemex.zsq.net.NetCallback;

/** The callback of Sousuo.请求网络; the screen's searches go through its result view, so nothing replies here. */
public class NetResponseListener implements NetCallback {
    Sousuo host;

    public NetResponseListener(Sousuo host) {
        this.host = host;
    }
}
