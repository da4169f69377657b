package com.ralsatra;

import android.app.Activity;
import android.view.View;

/** Back arrow of a screen: closes it. */
public class BackClickListener implements View.OnClickListener {
    Activity host;

    public BackClickListener(Activity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.finish();
    }
}
