package com.lormemex.zsq.Jingdong;

import android.os.Handler;

/** A handler the JD search screen keeps; no message is sent to it. */
public class SearchHandler extends Handler {
    Sousuo host;

    public SearchHandler(Sousuo host) {
        this.host = host;
    }
}
