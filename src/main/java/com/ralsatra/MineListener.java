package com.ralsatra;

import android.content.Intent;

/** What the mine page asks of the main screen: signed out, its header opens the login screen. */
public class MineListener {
    Zhuye zhuye;

    public MineListener(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    public void onLoginClick() {
        zhuye.startActivityForResult(new Intent(zhuye, Denglu.class), 601);
    }
}
