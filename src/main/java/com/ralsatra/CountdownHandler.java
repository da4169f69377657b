package com.ralsatra;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The 60 s countdown of the SMS code on the send label of Zhuxiao; at 0 a new code may be sent. */
public class CountdownHandler extends Handler {
    Zhuxiao host;

    public CountdownHandler(Zhuxiao host) {
        super(Looper.getMainLooper());
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (host.dao > 0) {
            host.fayanzheng_txt.setText(host.dao + "秒");
            host.dao--;
            sendEmptyMessageDelayed(0, 1000);
        } else {
            host.dao = 60;
            host.canSend = true;
            host.fayanzheng_txt.setText("获取验证码");
        }
    }
}
