package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 确定 of the filter panel: the panel closes and a changed filter searches again. */
public class ConfirmFilterListener implements View.OnClickListener {
    Sousuo host;

    public ConfirmFilterListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.dengpao.startAnimation(host.danchuAnimation);
        host.dengpao.setVisibility(View.GONE);
        host.刷新筛选结果();
        host.user_input.setSingleLine(true);
        host.shaixuanneirong.startAnimation(host.jieshuAnimation);
        host.shaixuanneirong.setVisibility(View.GONE);
    }
}
