package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.taobao.TaobaoAuth;

/** myjp.login(): binds the Taobao account, then reloads the page. Runs on the UI thread. */
public class LoginTask implements Runnable, TaobaoAuth.Callback {
    Liulanqi liulanqi;

    public LoginTask(Liulanqi.JavaScriptObject bridge) {
        this.liulanqi = bridge.activity();
    }

    @Override
    public void run() {
        TaobaoAuth.login(liulanqi, this);
    }

    @Override
    public void onSuccess(String nick) {
        liulanqi.webView.reload();
    }

    @Override
    public void onFailure(int code, String msg) {
        DensityUtil.showToast(msg);
    }
}
