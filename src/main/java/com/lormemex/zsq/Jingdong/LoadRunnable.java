package com.lormemex.zsq.Jingdong;

/** Posted by requestLoad: the next page of comments. */
public class LoadRunnable implements Runnable {
    Jingdongpl host;

    public LoadRunnable(Jingdongpl host) {
        this.host = host;
    }

    public void run() {
        host.reloadComments();
    }
}
