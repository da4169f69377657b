package com.lormemex.search.pinduoduo;

import android.os.Handler;

/** A handler the search screen keeps; no message is sent to it. */
public class TimerHandler extends Handler {
    Sousuo host;

    public TimerHandler(Sousuo host) {
        this.host = host;
    }
}
