package com.shop.keshi;

import android.view.View;

/** "销量" tab: descending first, then each tap flips the direction; the host searches again. */
public class TabItem3ClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public TabItem3ClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        panel.selectedIndex = panel.selectedIndex == 6 ? 7 : 6;
        panel.set筛选条件(panel.selectedIndex);
        panel.listener.onReset();
    }
}
