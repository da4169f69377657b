package com.lormemex.zsq.Jingdong;

import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;

/** The categories' reply: the loading dialog goes and the tabs are built; a failure is told first. */
public class TabDataCallback implements ServerCallback {
    Jingdongyh host;

    public TabDataCallback(Jingdongyh host) {
        this.host = host;
    }

    public void onSuccess(String response) {
        host.productLoader.dismiss();
        host.initTabs();
    }

    public void onFailed(Throwable error) {
        host.productLoader.dismiss();
        Toast.makeText(host, error.getMessage(), Toast.LENGTH_SHORT).show();
        host.initTabs();
    }
}
