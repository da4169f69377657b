package com.ralsatra;

import android.view.View;

/** The coupon bar at the top: looks up the item's coupon. */
public class QuanDingClickListener implements View.OnClickListener {
    Liulanqi liulanqi;

    public QuanDingClickListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onClick(View v) {
        liulanqi.onQuanClick();
    }
}
