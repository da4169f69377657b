package com.lormemex.search.pinduoduo;

import android.view.View;

/** 综合 drop-down option 2: sort type 1, drop-down closed, host told. */
public class Option2ClickListener implements View.OnClickListener {
    Leitab tab;

    public Option2ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortType(1);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
