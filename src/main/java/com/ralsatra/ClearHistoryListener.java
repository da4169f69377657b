package com.ralsatra;

import android.view.View;

/** Search screen, history bin: clears the stored keywords and redraws the history. */
public class ClearHistoryListener implements View.OnClickListener {
    Sousuo host;

    public ClearHistoryListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        Sousuo.historyStore.clear();
        host.loadSearchHistory();
    }
}
