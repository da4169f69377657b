package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;

import com.lormemex.zsq.net.lei.LoginState;

/** The notice switches as the server has them: each row shows its switch image. */
public class NoticeCallback implements ServerCallback {
    MainActivity host;

    public NoticeCallback(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onSuccess(String response) {
        host.noticeRefresher.dismiss();
        host.updateMenuItem(15, 3, LoginState.isUpgradeNoticeEnabled() ? host.defaultAvatarUrl : host.fallbackIconUrl);
        host.updateMenuItem(16, 3, LoginState.isOrderNoticeEnabled() ? host.defaultAvatarUrl : host.fallbackIconUrl);
        host.updateMenuItem(17, 3, LoginState.isFansNoticeEnabled() ? host.defaultAvatarUrl : host.fallbackIconUrl);
    }

    @Override
    public void onFailed(Throwable error) {
        host.noticeRefresher.dismiss();
        DensityUtil.showToast(error.getMessage());
    }
}
