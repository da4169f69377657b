package com.ralsatra;

import android.view.View;

/** The back arrow of the about screen. */
public class BanbenBackListener implements View.OnClickListener {
    Banben host;

    public BanbenBackListener(Banben host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
