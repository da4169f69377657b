package com.ralsatra;

/** myjp.tbopen10(url): opens url in Taobao through the Baichuan trade SDK. Runs on the UI thread. */
public class Tbopen10Task implements Runnable {
    Liulanqi liulanqi;
    String url;

    public Tbopen10Task(Liulanqi.JavaScriptObject bridge, String url) {
        this.liulanqi = bridge.activity();
        this.url = url;
    }

    @Override
    public void run() {
        LoginRequestCallback.open(liulanqi, url);
    }
}
