package com.ralsatra;

import android.view.View;

import android.content.Intent;

/** "切换登录": the login screen. */
public class SwitchLoginClickListener implements View.OnClickListener {
    MainActivity host;

    public SwitchLoginClickListener(MainActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.startActivity(new Intent(host, Denglu.class));
    }
}
