package com.ralsatra;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

/** Result of Zhuye's push registration; only logged. */
public class PushRegisterCallback implements XGIOperateCallback {
    Zhuye zhuye;

    public PushRegisterCallback(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onSuccess(Object token, int flag) {
        Log.d("TPush", "注册成功，设备token为：" + token);
    }

    @Override
    public void onFail(Object data, int errCode, String msg) {
        Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
    }
}
