package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 重置 of the filter panel: the filter back to its defaults. */
public class ResetFilterListener implements View.OnClickListener {
    Sousuo host;

    public ResetFilterListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.mgaojishaixuan2.resetFilter();
    }
}
