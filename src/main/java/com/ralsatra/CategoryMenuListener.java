package com.ralsatra;

import android.view.View;

/** The home page's category button: opens Zhuye's category panel. */
public class CategoryMenuListener implements View.OnClickListener {
    Zhuye zhuye;

    public CategoryMenuListener(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onClick(View v) {
        zhuye.分类面板.setVisibility(View.VISIBLE);
    }
}
