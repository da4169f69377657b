package com.ralsatra;

import android.view.View;

/** The error panel's retry button: hides the panel and reloads the page. */
public class RetryClickListener implements View.OnClickListener {
    Liulanqi liulanqi;

    public RetryClickListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onClick(View v) {
        liulanqi.hideError();
    liulanqi.webView.reload();
    }
}
