package com.lormemex.zsq.Jingdong;

import android.app.Activity;
import android.view.View;

/** Back arrow: closes the screen. */
public class BackClickListener implements View.OnClickListener {
    Activity host;

    public BackClickListener(Activity host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.finish();
    }
}
