package com.shop.keshi;

import android.view.View;

/** "超级搜索": switches to super mode, then the host searches again when the query changed. */
public class CategoryTab2ClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public CategoryTab2ClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        panel.switchToSuperMode();
        panel.listener.onReset();
    }
}
