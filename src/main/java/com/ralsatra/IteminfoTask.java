package com.ralsatra;

/** myjp.iteminfo(url): the coupon of the item at url, for the coupon bar. Runs on the UI thread. */
public class IteminfoTask implements Runnable {
    Liulanqi liulanqi;
    String url;

    public IteminfoTask(Liulanqi.JavaScriptObject bridge, String url) {
        this.liulanqi = bridge.activity();
        this.url = url;
    }

    @Override
    public void run() {
        liulanqi.fetchItemInfo(url);
    }
}
