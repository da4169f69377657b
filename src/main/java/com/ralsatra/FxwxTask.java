package com.ralsatra;

/** myjp.fxwx(title, des, url, scene): the page to WeChat (0 chat, 1 timeline). Runs on the UI thread. */
public class FxwxTask implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;
    int leixing;

    public FxwxTask(Liulanqi.JavaScriptObject bridge, String title, String des, String url, int leixing) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
        this.leixing = leixing;
    }

    @Override
    public void run() {
        liulanqi.shareToWechat(title, des, url, leixing);
    }
}
