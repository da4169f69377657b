package com.lormemex.search.pinduoduo;

import android.view.View;

/** 综合 drop-down option 1: sort type 0, drop-down closed, host told. */
public class Option1ClickListener implements View.OnClickListener {
    Leitab tab;

    public Option1ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortType(0);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
