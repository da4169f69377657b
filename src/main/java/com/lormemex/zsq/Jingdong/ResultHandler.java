package com.lormemex.zsq.Jingdong;

import android.os.Handler;

/** A handler the JD search screen keeps; no message is sent to it. */
public class ResultHandler extends Handler {
    Sousuo host;

    public ResultHandler(Sousuo host) {
        this.host = host;
    }
}
