package com.ralsatra;

import android.view.View;

/** Clears the new password field. */
public class NewPasswordClearListener implements View.OnClickListener {
    Xiugaimima host;

    public NewPasswordClearListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.newPasswordInput.setText("");
    }
}
