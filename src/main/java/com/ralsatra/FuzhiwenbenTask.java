package com.ralsatra;

import com.common.util.DensityUtil;

/** myjp.fuzhiwenben(text): copies text to the clipboard. Runs on the UI thread. */
public class FuzhiwenbenTask implements Runnable {
    Liulanqi liulanqi;
    String text;

    public FuzhiwenbenTask(Liulanqi.JavaScriptObject bridge, String text) {
        this.liulanqi = bridge.activity();
        this.text = text;
    }

    @Override
    public void run() {
        DensityUtil.copyText(text);
        DensityUtil.showToast("复制成功");
    }
}
