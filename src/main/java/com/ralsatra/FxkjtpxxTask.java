package com.ralsatra;

/** myjp.fxkjtpxx(title, des, url, img): the page with its picture to Qzone. Runs on the UI thread. */
public class FxkjtpxxTask implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;
    String img;

    public FxkjtpxxTask(Liulanqi.JavaScriptObject bridge, String title, String des, String url, String img) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
        this.img = img;
    }

    @Override
    public void run() {
        liulanqi.shareImageUrl(title, des, url, img);
    }
}
