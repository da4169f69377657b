package com.ralsatra;

import android.view.View;

/** The back arrow of the change-password screen. */
public class PasswordBackClickListener implements View.OnClickListener {
    Xiugaimima host;

    public PasswordBackClickListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.finish();
    }
}
