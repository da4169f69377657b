package com.ralsatra;

import android.view.View;

/** The bottom bar "分享" of the browser: opens the item of the page in Taobao. */
public class ShareClickListener implements View.OnClickListener {
    Liulanqi host;

    public ShareClickListener(Liulanqi host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.shareToNote();
    }
}
