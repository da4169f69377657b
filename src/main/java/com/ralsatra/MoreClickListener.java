package com.ralsatra;

import android.view.View;

/** Search screen, search button at top right: searches for the typed keyword. */
public class MoreClickListener implements View.OnClickListener {
    Sousuo host;

    public MoreClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.Sousuo();
    }
}
