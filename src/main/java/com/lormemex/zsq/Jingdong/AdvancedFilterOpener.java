package com.lormemex.zsq.Jingdong;

import android.view.View;

/** 筛选: the filter panel slides in over a mask, the keyboard goes away. */
public class AdvancedFilterOpener implements View.OnClickListener {
    Sousuo host;

    public AdvancedFilterOpener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.隐藏键盘();
        host.dengpao.setVisibility(View.VISIBLE);
        host.dengpao.startAnimation(host.danruAnimation);
        host.shaixuanneirong.setVisibility(View.VISIBLE);
        host.shaixuanneirong.startAnimation(host.chuxianAnimation);
    }
}
