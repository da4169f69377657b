package com.shop.keshi;

import android.view.View;

/** "券后价" tab: descending first, then each tap flips the direction; the host searches again. */
public class TabItem2ClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public TabItem2ClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        panel.selectedIndex = panel.selectedIndex == 4 ? 5 : 4;
        panel.set筛选条件(panel.selectedIndex);
        panel.listener.onReset();
    }
}
