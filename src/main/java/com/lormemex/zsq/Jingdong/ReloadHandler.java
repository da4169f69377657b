package com.lormemex.zsq.Jingdong;

import android.os.Handler;

/** A handler the JD search screen keeps; no message is sent to it. */
public class ReloadHandler extends Handler {
    Sousuo host;

    public ReloadHandler(Sousuo host) {
        this.host = host;
    }
}
