package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

/** The Alipay binding: the user is reloaded to show it. */
public class AlipayBindCallback implements ServerCallback {
    MainActivity host;

    public AlipayBindCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        host.noticeRefresher.dismiss();
        host.refresher.refresh();
    }

    @Override
    public void onFailed(Throwable error) {
        host.noticeRefresher.dismiss();
        DensityUtil.showToast(error.getMessage());
    }
}
