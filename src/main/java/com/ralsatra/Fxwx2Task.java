package com.ralsatra;

import android.content.Intent;

import com.common.util.DensityUtil;

/** myjp.fxwx2(title, des, url, scene): the page as text to WeChat's own share screen (0 chat, 1 timeline). Runs on the UI thread. */
public class Fxwx2Task implements Runnable {
    Liulanqi liulanqi;
    String title;
    String des;
    String url;
    int leixing;

    public Fxwx2Task(Liulanqi.JavaScriptObject bridge, String title, String des, String url, int leixing) {
        this.liulanqi = bridge.activity();
        this.title = title;
        this.des = des;
        this.url = url;
        this.leixing = leixing;
    }

    @Override
    public void run() {
        send(liulanqi, title + "\n" + des + "\n" + url, leixing);
    }

    static void send(Liulanqi liulanqi, String text, int leixing) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setClassName("com.tencent.mm", leixing == 1 ? "com.tencent.mm.ui.tools.ShareToTimeLineUI" : "com.tencent.mm.ui.tools.ShareImgUI");
        try {
            liulanqi.startActivity(intent);
        } catch (Exception e) {
            DensityUtil.showToast("请先安装微信");
        }
    }
}
