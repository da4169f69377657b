package com.shop.keshi;

import android.view.View;

/** First tab: opens or closes the 综合 drop-down. */
public class TabOneClickListener implements View.OnClickListener {
    Leitab tab;

    public TabOneClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.toggleFilter();
    }
}
