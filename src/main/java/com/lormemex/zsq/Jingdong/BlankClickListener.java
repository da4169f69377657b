package com.lormemex.zsq.Jingdong;

import android.view.View;

/** The empty area under the history: the keyboard goes away. */
public class BlankClickListener implements View.OnClickListener {
    Sousuo host;

    public BlankClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.隐藏键盘();
    }
}
