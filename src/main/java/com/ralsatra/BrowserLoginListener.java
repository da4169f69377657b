package com.ralsatra;

import com.common.util.DensityUtil;
import com.lormemex.zsq.common.LoginListener;

/** Told by the browser's update check (myjp.jiancegengxin) that a newer version exists. */
public class BrowserLoginListener implements LoginListener {
    Liulanqi liulanqi;

    public BrowserLoginListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onUpdate(String version, String content, String url) {
        DensityUtil.showToast("发现新版本 " + version);
    }
}
