package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 综合 drop-down option 1: sort index 0, drop-down closed, host told. */
public class SubTab1ClickListener implements View.OnClickListener {
    Leitab tab;

    public SubTab1ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortIndex(0);
        tab.hideComprehensive();
        tab.categoryListener.onTabFive(tab.mark);
    }
}
