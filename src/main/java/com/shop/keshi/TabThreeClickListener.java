package com.shop.keshi;

import android.view.View;

/** Third tab: sales order, flipping direction on each tap. */
public class TabThreeClickListener implements View.OnClickListener {
    Leitab tab;

    public TabThreeClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.onSalesSortClick();
    }
}
