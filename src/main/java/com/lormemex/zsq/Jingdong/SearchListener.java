package com.lormemex.zsq.Jingdong;

import android.view.View;

/** A search's first page has arrived: the waiting animation goes and the results show in place of the history. */
public class SearchListener {
    Sousuo host;

    public SearchListener(Sousuo host) {
        this.host = host;
    }

    public void onSearched(int count) {
        host.jrt_dengdai.setVisibility(View.GONE);
        host.daixuan.setVisibility(View.INVISIBLE);
        host.ss.setVisibility(View.VISIBLE);
    }
}
