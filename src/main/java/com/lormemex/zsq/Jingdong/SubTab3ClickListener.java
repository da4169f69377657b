package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 综合 drop-down option 3: sort index 2, drop-down closed, host told. */
public class SubTab3ClickListener implements View.OnClickListener {
    Leitab tab;

    public SubTab3ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortIndex(2);
        tab.hideComprehensive();
        tab.categoryListener.onTabFive(tab.mark);
    }
}
