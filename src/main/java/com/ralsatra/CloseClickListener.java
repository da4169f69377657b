package com.ralsatra;

import android.view.View;

/** The close button of a screen (the browser, Caotao): closes it at once. */
public class CloseClickListener implements View.OnClickListener {
    android.app.Activity host;

    public CloseClickListener(android.app.Activity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
