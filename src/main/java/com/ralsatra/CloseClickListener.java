package com.ralsatra;

import android.view.View;

/** Caotao's close button. */
public class CloseClickListener implements View.OnClickListener {
    Caotao caotao;

    public CloseClickListener(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onClick(View v) {
        caotao.finish();
    }
}
