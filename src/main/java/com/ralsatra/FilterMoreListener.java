package com.ralsatra;

import android.view.View;

/** Search screen, "筛选": slides the filter panel in over a fading mask and closes the keyboard. */
public class FilterMoreListener implements View.OnClickListener {
    Sousuo host;

    public FilterMoreListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.mengban.setVisibility(View.VISIBLE);
        host.mengban.startAnimation(host.animationCome);
        host.shaixuanneirong.setVisibility(View.VISIBLE);
        host.shaixuanneirong.startAnimation(host.animationCome2);
        host.hideInputMethod();
    }
}
