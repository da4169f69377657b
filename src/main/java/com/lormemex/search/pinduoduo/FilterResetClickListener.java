package com.lormemex.search.pinduoduo;

import android.view.View;

/** 重置 of the filter panel: the filter back to its defaults. */
public class FilterResetClickListener implements View.OnClickListener {
    Sousuo host;

    public FilterResetClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.filterPanel.resetFilter();
    }
}
