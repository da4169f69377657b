package com.lormemex.zsq.trade;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.common.util.DensityUtil;

/** A Taobao page that could not be opened: the user is told why. */
public class AuthCallback implements AlibcTradeCallback {

    @Override
    public void onFailure(int code, String msg) {
        DensityUtil.showToast(msg);
    }
}
