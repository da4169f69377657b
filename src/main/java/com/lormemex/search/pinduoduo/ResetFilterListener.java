package com.lormemex.search.pinduoduo;

import android.view.inputmethod.InputMethodManager;

/** Posted 300 ms after the search box has the focus: the keyboard is shown for it, on the main thread. */
public class ResetFilterListener implements Runnable {
    Sousuo host;

    public ResetFilterListener(Sousuo host) {
        this.host = host;
    }

    public void run() {
        host.runOnUiThread(new Runnable() {
            public void run() {
                ((InputMethodManager) host.getSystemService("input_method")).showSoftInput(host.searchInput, 0);
            }
        });
    }
}
