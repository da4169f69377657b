package com.lormemex.search.pinduoduo;

import android.widget.Toast;

import com.lormemex.zsq.net.lei.ServerCallback;

/** The categories' reply: the loading dialog goes and the tabs are built; a failure is told first. */
public class PinduoduoRequestCallback implements ServerCallback {
    Pinduoduoyh host;

    public PinduoduoRequestCallback(Pinduoduoyh host) {
        this.host = host;
    }

    public void onSuccess(String response) {
        host.loadingDialog.dismiss();
        host.reload();
    }

    public void onFailed(Throwable error) {
        host.loadingDialog.dismiss();
        Toast.makeText(host, error.getMessage(), Toast.LENGTH_SHORT).show();
        host.reload();
    }
}
