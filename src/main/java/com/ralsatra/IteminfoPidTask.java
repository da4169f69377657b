package com.ralsatra;

/** myjp.iteminfo(url, pid): the coupon of the item at url under the given affiliate pid. Runs on the UI thread. */
public class IteminfoPidTask implements Runnable {
    Liulanqi liulanqi;
    String url;
    String pids;

    public IteminfoPidTask(Liulanqi.JavaScriptObject bridge, String url, String pids) {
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
