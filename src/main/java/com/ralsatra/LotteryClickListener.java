package com.ralsatra;

import android.view.View;

/** The bottom bar's buy button: asks for the item's buy link. */
public class LotteryClickListener implements View.OnClickListener {
    Liulanqi liulanqi;

    public LotteryClickListener(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onClick(View v) {
        liulanqi.requestCoupon();
    }
}
