package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import android.content.Intent;

import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.PrefsUtil;

/** The SMS code for unbinding WeChat was sent: the code screen (Dengluzuihou, mode 102) takes it; its result 603 reloads the user. */
public class PhoneBindingCallback implements ServerCallback {
    MainActivity host;

    public PhoneBindingCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        PrefsUtil.putString("zhucepeizhi", "shouji", LoginState.getPhone());
        host.startActivityForResult(new Intent(host, Dengluzuihou.class).putExtra("wangji", 102), 603);
    }

    @Override
    public void onFailed(Throwable error) {
        DensityUtil.showToast(error.getMessage());
    }
}
