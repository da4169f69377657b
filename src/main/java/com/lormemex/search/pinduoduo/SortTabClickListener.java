package com.lormemex.search.pinduoduo;

import android.view.View;

/** An option of the sort drop-down: the filter bar takes that sort, the drop-down closes and the search runs again. */
public class SortTabClickListener implements View.OnClickListener {
    Sousuo host;

    public SortTabClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        int index = v == host.tabSales ? 1 : v == host.tabPrice ? 2 : v == host.tabNew ? 3 : 0;
        host.filterPanel.set筛选条件(index);
        host.sortMaskView.setVisibility(View.GONE);
        host.applyFilterIfClosed();
    }
}
