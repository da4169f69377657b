package com.ralsatra;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lormemex.zsqdlb.util.PrefsUtil;

/**
 * Ends the splash (message 0): opens the guide Yindaotu while it has not been seen
 * ("peizhi"/"shouciyindao" is 0), else the main screen Zhuye, and closes Qidong.
 */
public class QidongDelayHandler extends Handler {
    Qidong qidong;

    public QidongDelayHandler(Qidong qidong) {
        super(Looper.getMainLooper());
        this.qidong = qidong;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 0 || qidong.isFinishing()) {
            return;
        }
        if (PrefsUtil.getInt("peizhi", "shouciyindao", 0) == 0) {
            qidong.startActivity(new Intent(qidong, Yindaotu.class));
        } else {
            qidong.startActivity(new Intent(qidong, Zhuye.class));
        }
        qidong.finish();
    }
}
