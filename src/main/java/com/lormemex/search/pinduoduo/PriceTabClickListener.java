package com.lormemex.search.pinduoduo;

import android.view.View;

/** Third tab: sales sort, up and down in turn. */
public class PriceTabClickListener implements View.OnClickListener {
    Leitab tab;

    public PriceTabClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.toggleSalesSort();
    }
}
