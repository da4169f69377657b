package com.shop.keshi;

import android.view.View;

/** Fourth tab: closes the drop-down and opens the price dialog. */
public class TabFourClickListener implements View.OnClickListener {
    Leitab tab;

    public TabFourClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.onComprehensiveClick();
    }
}
