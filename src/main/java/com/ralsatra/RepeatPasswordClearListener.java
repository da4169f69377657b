package com.ralsatra;

import android.view.View;

/** Clears the repeat password field. */
public class RepeatPasswordClearListener implements View.OnClickListener {
    Xiugaimima host;

    public RepeatPasswordClearListener(Xiugaimima host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.repeatPasswordInput.setText("");
    }
}
