package com.lormemex.search.pinduoduo;

import android.view.View;

/** Fourth tab: the price-range dialog. */
public class CommissionTabClickListener implements View.OnClickListener {
    Leitab tab;

    public CommissionTabClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.onPriceTabClick();
    }
}
