package com.shop.keshi;

import android.view.View;

/** 综合 drop-down option 3: sort mode 2, drop-down closed, host told. */
public class SubItemThreeClickListener implements View.OnClickListener {
    Leitab tab;

    public SubItemThreeClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortMode(2);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
