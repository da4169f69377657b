package com.lormemex.search.pinduoduo;

import android.os.Handler;

/** A handler the search screen keeps; no message is sent to it. */
public class MessageHandler extends Handler {
    Sousuo host;

    public MessageHandler(Sousuo host) {
        this.host = host;
    }
}
