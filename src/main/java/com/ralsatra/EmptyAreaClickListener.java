package com.ralsatra;

import android.view.View;

/** Search screen, empty area under the history: closes the keyboard and the history. */
public class EmptyAreaClickListener implements View.OnClickListener {
    Sousuo host;

    public EmptyAreaClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.hideInputMethod();
        host.daixuan.setVisibility(View.INVISIBLE);
    }
}
