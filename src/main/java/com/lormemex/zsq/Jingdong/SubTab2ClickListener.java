package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 综合 drop-down option 2: sort index 1, drop-down closed, host told. */
public class SubTab2ClickListener implements View.OnClickListener {
    Leitab tab;

    public SubTab2ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortIndex(1);
        tab.hideComprehensive();
        tab.categoryListener.onTabFive(tab.mark);
    }
}
