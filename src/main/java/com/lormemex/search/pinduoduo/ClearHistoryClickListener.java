package com.lormemex.search.pinduoduo;

import android.view.View;

/** The bin icon: the search history is emptied and shown again. */
public class ClearHistoryClickListener implements View.OnClickListener {
    Sousuo host;

    public ClearHistoryClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        Sousuo.historyStore.clear();
        host.showHistory();
    }
}
