package com.ralsatra;

import android.view.View;

/** The category button of a rebuilt home page: opens Zhuye's category panel. */
public class HomeMenuListener implements View.OnClickListener {
    Zhuye zhuye;

    public HomeMenuListener(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onClick(View v) {
        zhuye.分类面板.setVisibility(View.VISIBLE);
    }
}
