package com.lormemex.zsq.Jingdong;

import android.os.Handler;

/** A handler the comments screen keeps; no message is sent to it. */
public class CommentHandler extends Handler {
    Jingdongpl host;

    public CommentHandler(Jingdongpl host) {
        this.host = host;
    }
}
