package com.shop.keshi;

import android.view.View;

/** 综合 drop-down option 4: sort mode 3, drop-down closed, host told. */
public class SubItemFourClickListener implements View.OnClickListener {
    Leitab tab;

    public SubItemFourClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortMode(3);
        tab.hideFilter();
        tab.listener.onSortChanged();
    }
}
