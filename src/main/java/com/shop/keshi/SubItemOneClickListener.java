package com.shop.keshi;

import android.view.View;

/** 综合 drop-down option 1: sort mode 0, drop-down closed, host told. */
public class SubItemOneClickListener implements View.OnClickListener {
    Leitab tab;

    public SubItemOneClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortMode(0);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
