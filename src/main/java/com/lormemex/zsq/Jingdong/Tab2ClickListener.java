package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 价格 tab: price sort, up and down in turn. */
public class Tab2ClickListener implements View.OnClickListener {
    Leitab tab;

    public Tab2ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.togglePriceSort();
    }
}
