package com.lormemex.search.pinduoduo;

import android.view.KeyEvent;
import android.widget.TextView;

/** The keyboard's search (or enter) key searches. */
public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    Sousuo host;

    public SearchEditorActionListener(Sousuo host) {
        this.host = host;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        host.doSearch();
        return true;
    }
}
