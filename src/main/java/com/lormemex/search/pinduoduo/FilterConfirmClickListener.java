package com.lormemex.search.pinduoduo;

import android.view.View;

/** 确定 of the filter panel: the panel closes and a changed filter searches again. */
public class FilterConfirmClickListener implements View.OnClickListener {
    Sousuo host;

    public FilterConfirmClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.filterMask.startAnimation(host.dialogOutAnimation);
        host.filterMask.setVisibility(View.GONE);
        host.applyFilterIfClosed();
        host.searchInput.setSingleLine(true);
        host.filterContainer.startAnimation(host.slideOutAnimation);
        host.filterContainer.setVisibility(View.GONE);
    }
}
