package com.ralsatra;

/** myjp.iteminfo10(url, pid): the coupon of the item at url under the given affiliate pid. Runs on the UI thread. */
public class Iteminfo10Task implements Runnable {
    Liulanqi liulanqi;
    String url;
    String pids;

    public Iteminfo10Task(Liulanqi.JavaScriptObject bridge, String url, String pids) {
        this.liulanqi = bridge.activity();
        this.url = url;
        this.pids = pids;
    }

    @Override
    public void run() {
        liulanqi.pid = pids;
        liulanqi.fetchItemInfo(url);
    }
}
