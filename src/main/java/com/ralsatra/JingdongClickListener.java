package com.ralsatra;

import android.content.Intent;
import android.view.View;

/** Caotao's Jingdong button: searches the clipboard text in JD's search screen. */
public class JingdongClickListener implements View.OnClickListener {
    Caotao caotao;

    public JingdongClickListener(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(caotao, com.lormemex.zsq.Jingdong.Sousuo.class);
        intent.putExtra("leixing", 1);
        intent.putExtra("sousuo", caotao.content);
        caotao.startActivity(intent);
        caotao.finish();
    }
}
