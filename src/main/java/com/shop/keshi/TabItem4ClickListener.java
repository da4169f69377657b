package com.shop.keshi;

import android.view.View;

/** Price-range tab: opens the price dialog. */
public class TabItem4ClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public TabItem4ClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        panel.showPriceDialog();
    }
}
