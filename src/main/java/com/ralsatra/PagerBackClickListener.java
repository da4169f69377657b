package com.ralsatra;

import android.view.View;

/** 验货精选 video page, back arrow: leaves full screen. */
public class PagerBackClickListener implements View.OnClickListener {
    Maixc.VideoPagerAdapter adapter;

    public PagerBackClickListener(Maixc.VideoPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        ((Maixc) v.getContext()).hideFullscreen();
    }
}
