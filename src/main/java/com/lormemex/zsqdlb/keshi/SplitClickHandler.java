package com.lormemex.zsqdlb.keshi;

import android.view.View;

/** A click on a tab cell tells its listener the cell's index. */
public class SplitClickHandler implements View.OnClickListener {
    Qieliekeshi tab;

    public SplitClickHandler(Qieliekeshi tab) {
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        if (tab.splitListener != null) {
            tab.splitListener.onTabSelected(tab.index);
        }
    }
}
