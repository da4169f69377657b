package com.ralsatra;

import android.widget.Toast;

import com.lormemex.zsq.net.lei.xfb.ProductLoader;

/** 今日折上折: once the list server answers, the wait dialog closes and the category tabs are built; a failure is shown as a toast. */
public class ProductsCallback implements ProductLoader.Callback {
    Activityjrzsz host;

    public ProductsCallback(Activityjrzsz host) {
        this.host = host;
    }

    public void onSuccess(String body) {
        host.dataLoader.dismiss();
        host.reload();
    }

    public void onFailed(String message) {
        host.dataLoader.dismiss();
        Toast.makeText(host, message, Toast.LENGTH_SHORT).show();
    }
}
