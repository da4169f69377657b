package com.lormemex.search.pinduoduo;

import android.view.View;

/** 综合 tab: opens or closes the sort drop-down. */
public class ComprehensiveTabClickListener implements View.OnClickListener {
    Leitab tab;

    public ComprehensiveTabClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.toggleFilter();
    }
}
