package com.ralsatra;

import android.view.View;

/** The coupon bar's text "搜券查收益": looks up the item's coupon. */
public class QuanTextClickListener implements View.OnClickListener {
    Liulanqi liulanqi;

    public QuanTextClickListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onClick(View v) {
        liulanqi.onQuanClick();
    }
}
