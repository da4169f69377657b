package com.ralsatra;

import android.view.View;

/** The cancel-account button. */
public class ConfirmListener implements View.OnClickListener {
    Zhuxiao host;

    public ConfirmListener(Zhuxiao host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.kai();
    }
}
