package com.shop.keshi;

import android.view.View;

/** "综合" tab: the host opens its drop-down of the four 综合 orders. */
public class TabItem1ClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public TabItem1ClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        panel.listener.onItemClick(v, panel.selectedIndex < 4 ? panel.selectedIndex : 0);
    }
}
