package com.lormemex.search.pinduoduo;

import android.view.View;

/** Second tab: coupon-price sort, up and down in turn. */
public class SalesTabClickListener implements View.OnClickListener {
    Leitab tab;

    public SalesTabClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.togglePriceSort();
    }
}
