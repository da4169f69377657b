package com.ralsatra;

import android.view.View;

/** 验货精选 video page, a tap on the video: pauses it and shows the play sign, or plays it again. */
public class SingleClickListener implements View.OnClickListener {
    Maixc.VideoPagerAdapter adapter;
    View control;

    public SingleClickListener(Maixc.VideoPagerAdapter adapter, View control) {
        this.adapter = adapter;
        this.control = control;
    }

    public void onClick(View v) {
        Maixc host = (Maixc) v.getContext();
        if (control.getVisibility() == View.VISIBLE) {
            control.setVisibility(View.GONE);
            host.messageHandler.sendEmptyMessage(1);
        } else {
            host.playerController.pause();
            control.setVisibility(View.VISIBLE);
        }
    }
}
