package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

/** The reloaded user: the bind rows show the new state. */
public class RefreshCallback implements ServerCallback {
    MainActivity host;

    public RefreshCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        host.refreshBindStatus();
    }

    @Override
    public void onFailed(Throwable error) {
        DensityUtil.showToast(error.getMessage());
    }
}
