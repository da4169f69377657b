package com.ralsatra;

/** myjp.fxkjxx(title, des, url): the page to Qzone. Runs on the UI thread. */
public class FxkjxxTask implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;

    public FxkjxxTask(Liulanqi.JavaScriptObject bridge, String title, String des, String url) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
    }

    @Override
    public void run() {
        liulanqi.shareToQzone(title, des, url);
    }
}
