package com.lormemex.zsq.Jingdong;

import android.view.View;

/** Fourth tab: the price-range dialog. */
public class Tab4ClickListener implements View.OnClickListener {
    Leitab tab;

    public Tab4ClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        tab.onPriceRangeClick();
    }
}
