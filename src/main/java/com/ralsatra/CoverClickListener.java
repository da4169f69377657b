package com.ralsatra;

import android.view.View;

/** Search screen, the cover over the keyword box after a search: opens the keyboard and the history. */
public class CoverClickListener implements View.OnClickListener {
    Sousuo host;

    public CoverClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.showInputMethod();
        host.loadSearchHistory();
    }
}
