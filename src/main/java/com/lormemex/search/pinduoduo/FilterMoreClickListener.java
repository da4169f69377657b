package com.lormemex.search.pinduoduo;

import android.view.View;

/** 筛选: the filter panel slides in over a mask, the keyboard goes away. */
public class FilterMoreClickListener implements View.OnClickListener {
    Sousuo host;

    public FilterMoreClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.showCoverAndHideKeyboard();
        host.filterMask.setVisibility(View.VISIBLE);
        host.filterMask.startAnimation(host.dialogInAnimation);
        host.filterContainer.setVisibility(View.VISIBLE);
        host.filterContainer.startAnimation(host.slideInAnimation);
    }
}
