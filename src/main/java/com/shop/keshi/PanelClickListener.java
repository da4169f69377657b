package com.shop.keshi;

import android.view.View;

/** Takes clicks on the filter bar's own background so they do not reach views behind it. */
public class PanelClickListener implements View.OnClickListener {
    Gaojishaixuan2 panel;

    public PanelClickListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
    }
}
