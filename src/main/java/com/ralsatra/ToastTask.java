package com.ralsatra;

import com.common.util.DensityUtil;

/** myjp.toast(text): shows text. Runs on the UI thread. */
public class ToastTask implements Runnable {
    Liulanqi liulanqi;
    String text;

    public ToastTask(Liulanqi.JavaScriptObject bridge, String text) {
        this.liulanqi = bridge.activity();
        this.text = text;
    }

    @Override
    public void run() {
        DensityUtil.showToast(text);
    }
}
