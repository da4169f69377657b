package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.taobao.TaobaoAuth;

/** The Taobao account was unbound: its row says so. */
public class TaobaoLogoutCallback implements TaobaoAuth.Callback {
    MainActivity host;

    public TaobaoLogoutCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String nick) {
        host.popupMenu.dismiss();
        host.updateMenuItem(11, 2, "未绑定");
    }

    @Override
    public void onFailure(int code, String msg) {
        DensityUtil.showToast(msg);
    }
}
