package com.ralsatra;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Sent 100 ms after Liulanqi resumes in the Taobao mode: once the page was handed to Taobao
 * (isLoaded), coming back closes the blank browser.
 */
public class DelayHandler extends Handler {
    Liulanqi liulanqi;

    public DelayHandler(Liulanqi liulanqi) {
        super(Looper.getMainLooper());
        this.liulanqi = liulanqi;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && liulanqi.isLoaded) {
            liulanqi.finish();
        }
    }
}
