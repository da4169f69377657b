package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.taobao.TaobaoAuth;

/** The Taobao logout at the logout of the app: the settings screen is already closing. */
public class LogoutCallback implements TaobaoAuth.Callback {
    MainActivity host;

    public LogoutCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String nick) {

    }

    @Override
    public void onFailure(int code, String msg) {
        DensityUtil.showToast(msg);
    }
}
