package com.lormemex.search.pinduoduo;

import android.view.View;

/** 综合 drop-down option 4: sort type 3, drop-down closed, host told. */
public class Option4ClickListener implements View.OnClickListener {
    Leitab tab;

    public Option4ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortType(3);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
