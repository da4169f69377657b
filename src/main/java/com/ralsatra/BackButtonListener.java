package com.ralsatra;

import android.view.View;

/** Search screen, back arrow. */
public class BackButtonListener implements View.OnClickListener {
    Sousuo host;

    public BackButtonListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.finish();
    }
}
