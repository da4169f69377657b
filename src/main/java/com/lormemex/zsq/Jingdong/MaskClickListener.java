package com.lormemex.zsq.Jingdong;

import android.view.View;

/** The mask beside the open filter panel: as 确定. */
public class MaskClickListener implements View.OnClickListener {
    Sousuo host;

    public MaskClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        new ConfirmFilterListener(host).onClick(v);
    }
}
