package com.lormemex.search.pinduoduo;

import android.view.View;

/** The cover over the search box after a search: the box can be edited again, with the history. */
public class CoverClickListener implements View.OnClickListener {
    Sousuo host;

    public CoverClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.showKeyboardAndHideCover();
        host.showHistory();
    }
}
