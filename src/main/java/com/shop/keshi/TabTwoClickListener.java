package com.shop.keshi;

import android.view.View;

/** Second tab: coupon-price order, flipping direction on each tap. */
public class TabTwoClickListener implements View.OnClickListener {
    Leitab tab;

    public TabTwoClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.onPriceSortClick();
    }
}
