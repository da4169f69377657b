package com.shop.keshi;

import android.view.View;

/** Super mode's price-range tab: opens the price dialog. */
public class Tab2Item5ClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public Tab2Item5ClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        panel.showPriceDialog();
    }
}
