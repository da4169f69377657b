package com.lormemex.zsq.net.lei;

import android.content.Intent;
import android.net.Uri;

import com.common.util.AnalyticsContext;

/**
 * Binds an Alipay account: the Alipay app signs the user in and hands the account back. Alipay's
 * sign-in is not rebuilt here: without the Alipay app the callback hears that it is missing.
 */
public class AlipayBindTask {
    private final ServerCallback callback;

    public AlipayBindTask(ServerCallback callback) {
        this.callback = callback;
    }

    public void start() {
        try {
            AnalyticsContext.getContext().getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
        } catch (Exception e) {
            callback.onFailed(new Exception("请先安装支付宝"));
            return;
        }
        AnalyticsContext.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
