package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.taobao.TaobaoAuth;

/** myjp.qudaoshouquan(): Taobao authorisation of the account for the channel (relation) id, then reloads the page. Runs on the UI thread. */
public class QudaoshouquanTask implements Runnable, TaobaoAuth.Callback {
    Liulanqi liulanqi;

    public QudaoshouquanTask(Liulanqi.JavaScriptObject bridge) {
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
