package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 综合 drop-down option 4: sort index 3, drop-down closed, host told. */
public class SubTab4ClickListener implements View.OnClickListener {
    Leitab tab;

    public SubTab4ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.setSortIndex(3);
        tab.hideComprehensive();
        tab.categoryListener.onTabFive(tab.mark);
    }
}
