package com.shop.keshi;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/** Super mode's sort tabs 1-4: realUrl becomes "0".."3" (&sort=N), the tab is highlighted and the host searches again. */
public class SortTabClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public SortTabClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
        View[] items = {panel.tab2Item1, panel.tab2Item2, panel.tab2Item3, panel.tab2Item4};
        TextView[] texts = {panel.tab2Text1, panel.tab2Text2, panel.tab2Text3, panel.tab2Text4};
        for (int i = 0; i < items.length; i++) {
            texts[i].setTextColor(items[i] == v ? Color.parseColor("#BE9761") : Color.parseColor("#000000"));
            if (items[i] == v) {
                panel.realUrl = String.valueOf(i);
            }
        }
        panel.listener.onReset();
    }
}
