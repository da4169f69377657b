package com.ralsatra;

import android.content.Intent;
import android.view.View;

/** Caotao's Taobao button: searches the clipboard text in Taobao's (the app's own search) search screen. */
public class TaobaoClickListener implements View.OnClickListener {
    Caotao caotao;

    public TaobaoClickListener(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(caotao, com.ralsatra.Sousuo.class);
        intent.putExtra("leixing", 1);
        intent.putExtra("sousuo", caotao.content);
        caotao.startActivity(intent);
        caotao.finish();
    }
}
