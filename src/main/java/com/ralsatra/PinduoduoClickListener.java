package com.ralsatra;

import android.content.Intent;
import android.view.View;

/** Caotao's Pinduoduo button: searches the clipboard text in Pinduoduo's search screen. */
public class PinduoduoClickListener implements View.OnClickListener {
    Caotao caotao;

    public PinduoduoClickListener(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(caotao, com.lormemex.search.pinduoduo.Sousuo.class);
        intent.putExtra("leixing", 1);
        intent.putExtra("sousuo", caotao.content);
        caotao.startActivity(intent);
        caotao.finish();
    }
}
