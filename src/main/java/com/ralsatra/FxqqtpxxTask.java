package com.ralsatra;

/** myjp.fxqqtpxx(title, des, url, img): the page with its picture to a QQ chat. Runs on the UI thread. */
public class FxqqtpxxTask implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;
    String img;

    public FxqqtpxxTask(Liulanqi.JavaScriptObject bridge, String title, String des, String url, String img) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
        this.img = img;
    }

    @Override
    public void run() {
        liulanqi.shareLinkToQq(title, des, url, img);
    }
}
