package com.lormemex.search.pinduoduo;

import android.view.View;

/** 综合 drop-down option 3: sort type 2, drop-down closed, host told. */
public class Option3ClickListener implements View.OnClickListener {
    Leitab tab;

    public Option3ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortType(2);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
