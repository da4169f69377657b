package com.ralsatra;

/** myjp.fxwx2(title, des, url, img, scene): the page and its picture link as text to WeChat's own share screen. Runs on the UI thread. */
public class Fxwx2ImageTask implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;
    String img;
    int leixing;

    public Fxwx2ImageTask(Liulanqi.JavaScriptObject bridge, String title, String des, String url, String img, int leixing) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
        this.img = img;
        this.leixing = leixing;
    }

    @Override
    public void run() {
        Fxwx2Task.send(liulanqi, title + "\n" + des + "\n" + url + "\n" + img, leixing);
    }
}
