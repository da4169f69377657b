package com.ralsatra;

import android.content.Intent;
import android.view.View;

/** 购物车查券, cart icon: opens the Taobao cart page in the in-app browser. */
public class OpenCartListener implements View.OnClickListener {
    Gouwuchacj host;

    public OpenCartListener(Gouwuchacj host) {
        this.host = host;
    }

    public void onClick(View v) {
        Intent intent = new Intent().setClassName(host, "com.ralsatra.Liulanqi");
        intent.putExtra("url", "https://h5.m.taobao.com/mlapp/cart.html");
        intent.putExtra("biaoti", "购物车");
        host.startActivity(intent);
    }
}
