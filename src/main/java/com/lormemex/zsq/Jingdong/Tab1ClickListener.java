package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 综合 tab: opens or closes the sort drop-down. */
public class Tab1ClickListener implements View.OnClickListener {
    Leitab tab;

    public Tab1ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.comprehensiveLayout.setVisibility(tab.comprehensiveLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
