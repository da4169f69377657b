package com.shop.keshi;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Sort tabs 1-4: selectedIndex and sortParam (&sort=N) follow the tab, which is highlighted; the host is told. */
public class SimpleSortTabClickListener implements View.OnClickListener {
    Gaojishaixuan4 panel;

    public SimpleSortTabClickListener(Gaojishaixuan4 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        View[] items = {panel.tab2Item1, panel.tab2Item2, panel.tab2Item3, panel.tab2Item4};
        TextView[] texts = {panel.tab2Text1, panel.tab2Text2, panel.tab2Text3, panel.tab2Text4};
        for (int i = 0; i < items.length; i++) {
            texts[i].setTextColor(items[i] == v ? Color.parseColor("#BE9761") : Color.parseColor("#000000"));
            if (items[i] == v) {
                panel.selectedIndex = i;
                panel.sortParam = "&sort=" + i;
            }
        }
        panel.listener.onConfirm();
    }
}
