package com.shop.keshi;

import android.view.View;

/** "站内搜索": back to category mode, then the host searches again when the query changed. */
public class CategoryTab1ClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public CategoryTab1ClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        panel.switchToCategoryMode();
        panel.listener.onReset();
    }
}
