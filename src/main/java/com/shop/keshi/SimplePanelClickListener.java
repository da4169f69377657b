package com.shop.keshi;

import android.view.View;

/** Takes clicks on the panel's own background so they do not reach views behind it. */
public class SimplePanelClickListener implements View.OnClickListener {
    Gaojishaixuan4 panel;

    public SimplePanelClickListener(Gaojishaixuan4 panel) {
        this.panel = panel;
    }

    public void onClick(View v) {
    }
}
