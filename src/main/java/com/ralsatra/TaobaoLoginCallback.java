package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.taobao.TaobaoAuth;

/** The Taobao account was bound: its row says so. */
public class TaobaoLoginCallback implements TaobaoAuth.Callback {
    MainActivity host;

    public TaobaoLoginCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String nick) {
        host.updateMenuItem(11, 2, "已绑定");
    }

    @Override
    public void onFailure(int code, String msg) {
        DensityUtil.showToast(msg);
    }
}
