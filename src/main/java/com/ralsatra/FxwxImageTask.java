package com.ralsatra;

/** myjp.fxwx(title, des, url, img, scene): the page with its picture to WeChat. Runs on the UI thread. */
public class FxwxImageTask implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;
    String img;
    int leixing;

    public FxwxImageTask(Liulanqi.JavaScriptObject bridge, String title, String des, String url, String img, int leixing) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
        this.img = img;
        this.leixing = leixing;
    }

    @Override
    public void run() {
        liulanqi.shareToWechatWithImage(title, des, url, img, leixing);
    }
}
