package com.lormemex.zsq.Jingdong;

import android.view.View;

/** Third tab: the secondary sort, up and down in turn. */
public class Tab3ClickListener implements View.OnClickListener {
    Leitab tab;

    public Tab3ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.toggleSecondarySort();
    }
}
