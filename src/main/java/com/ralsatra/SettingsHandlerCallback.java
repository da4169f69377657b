package com.ralsatra;

import android.os.Handler;
import android.os.Message;

import com.common.util.DensityUtil;

/** The handler of the settings screen: shows the text a worker hands back. */
public class SettingsHandlerCallback implements Handler.Callback {
    MainActivity host;

    public SettingsHandlerCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public boolean handleMessage(Message msg) {
        DensityUtil.showToast(String.valueOf(msg.obj));
        return true;
    }
}
