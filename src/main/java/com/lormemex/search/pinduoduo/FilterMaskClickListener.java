package com.lormemex.search.pinduoduo;

import android.view.View;

/** The mask beside the open filter panel: as 确定. */
public class FilterMaskClickListener implements View.OnClickListener {
    Sousuo host;

    public FilterMaskClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        new FilterConfirmClickListener(host).onClick(v);
    }
}
