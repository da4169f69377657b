package com.lormemex.search.pinduoduo;

import android.view.View;

/** A search's first page has arrived: the waiting animation goes and the results show in place of the history. */
public class ResultSearchListener {
    Sousuo host;

    public ResultSearchListener(Sousuo host) {
        this.host = host;
    }

    public void onSearched(int count) {
        host.loadingLayout.setVisibility(View.GONE);
        host.historySection.setVisibility(View.INVISIBLE);
        host.resultView.setVisibility(View.VISIBLE);
    }
}
