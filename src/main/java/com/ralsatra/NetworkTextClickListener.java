package com.ralsatra;

import android.view.View;

/** The error panel's network link: opens the system network settings. */
public class NetworkTextClickListener implements View.OnClickListener {
    Liulanqi liulanqi;

    public NetworkTextClickListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onClick(View v) {
        liulanqi.startActivity(new android.content.Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
    }
}
