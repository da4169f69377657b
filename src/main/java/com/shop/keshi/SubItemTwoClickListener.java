package com.shop.keshi;

import android.view.View;

/** 综合 drop-down option 2: sort mode 1, drop-down closed, host told. */
public class SubItemTwoClickListener implements View.OnClickListener {
    Leitab tab;

    public SubItemTwoClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortMode(1);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
