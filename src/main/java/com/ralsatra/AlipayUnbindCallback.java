package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import android.content.Intent;

import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.PrefsUtil;

/** The SMS code for unbinding Alipay was sent: the code screen (Dengluzuihou, mode 103) takes it; its result 603 reloads the user. */
public class AlipayUnbindCallback implements ServerCallback {
    MainActivity host;

    public AlipayUnbindCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        PrefsUtil.putString("zhucepeizhi", "shouji", LoginState.getPhone());
        host.startActivityForResult(new Intent(host, Dengluzuihou.class).putExtra("wangji", 103), 603);
    }

    @Override
    public void onFailed(Throwable error) {
        DensityUtil.showToast(error.getMessage());
    }
}
