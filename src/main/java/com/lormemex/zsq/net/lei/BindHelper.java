package com.lormemex.zsq.net.lei;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat to authorise the app (SendAuth); WXEntryActivity hands the answer back: the auth
 * code, or an error code (-2 cancelled; -99 here when WeChat is not installed).
 */
public class BindHelper {

    public interface OnBindListener {
        void onWeixinAuthorized(String code);

        void onWechatLoginError(int code);

        void onBindProgress(String message);

        void onBindCancel(String message);
    }

    private final Activity activity;
    private final OnBindListener listener;

    public BindHelper(Activity activity, OnBindListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void bind() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            listener.onWechatLoginError(-99);
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXEntryActivity.resultHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    listener.onWeixinAuthorized((String) msg.obj);
                } else {
                    listener.onWechatLoginError(msg.what);
                }
            }
        };
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "bind";
        api.sendReq(req);
    }
}
