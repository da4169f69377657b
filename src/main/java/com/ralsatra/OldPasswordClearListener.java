package com.ralsatra;

import android.view.View;

/** Clears the old password field. */
public class OldPasswordClearListener implements View.OnClickListener {
    Xiugaimima host;

    public OldPasswordClearListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.oldPasswordInput.setText("");
    }
}
