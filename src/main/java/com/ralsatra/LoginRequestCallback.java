package com.ralsatra;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.common.util.DensityUtil;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.trade.AuthCallback;

import java.util.HashMap;

/**
 * The Taobao mode's start: once the user is reloaded the page opens through the Baichuan trade
 * SDK in the browser's WebView; without a login the page opens as it is.
 */
public class LoginRequestCallback implements ServerCallback {
    Liulanqi liulanqi;

    public LoginRequestCallback(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onSuccess(String response) {
        liulanqi.loadDialog.dismiss();
        open(liulanqi, liulanqi.url);
    }

    @Override
    public void onFailed(Throwable error) {
        liulanqi.loadDialog.dismiss();
        DensityUtil.showToast(error.getMessage());
        liulanqi.webView.loadUrl(liulanqi.url);
    }

    /** Opens url through Baichuan, shown in the browser's WebView with the browser's clients. */
    static void open(Liulanqi liulanqi, String url) {
        AlibcShowParams params = new AlibcShowParams();
        params.setOpenType(OpenType.Native);
        params.setClientType("taobao");
        params.setBackUrl("myjpalisdk://");
        AlibcTrade.openByUrl(liulanqi, "", url, liulanqi.webView, new BrowserWebViewClient(liulanqi),
                new BrowserChromeClient(liulanqi), params, new AlibcTaokeParams("", "", ""),
                new HashMap<String, String>(), new AuthCallback());
    }
}
