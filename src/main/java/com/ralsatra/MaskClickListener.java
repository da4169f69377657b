package com.ralsatra;

import android.view.View;

/** Search screen, the mask beside the open filter panel: closes the panel and searches again when the filter changed. */
public class MaskClickListener implements View.OnClickListener {
    Sousuo host;

    public MaskClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        FilterConfirmListener.close(host);
    }
}
