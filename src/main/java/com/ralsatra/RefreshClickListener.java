package com.ralsatra;

import android.view.View;

/** Liulanqi's refresh button: reloads the page. */
public class RefreshClickListener implements View.OnClickListener {
    Liulanqi liulanqi;

    public RefreshClickListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onClick(View v) {
        liulanqi.loadDialog.show();
    liulanqi.webView.reload();
    }
}
