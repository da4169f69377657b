package com.lormemex.search.pinduoduo;

import android.view.View;

/** The empty area under the history: the keyboard goes away. */
public class EmptyAreaClickListener implements View.OnClickListener {
    Sousuo host;

    public EmptyAreaClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.showCoverAndHideKeyboard();
    }
}
