package com.ralsatra;

/** myjp.fxqqxx(title, des, url): the page to a QQ chat. Runs on the UI thread. */
public class FxqqxxTask implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;

    public FxqqxxTask(Liulanqi.JavaScriptObject bridge, String title, String des, String url) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
    }

    @Override
    public void run() {
        liulanqi.shareText(title, des, url);
    }
}
