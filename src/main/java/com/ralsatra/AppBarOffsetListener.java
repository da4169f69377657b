package com.ralsatra;

import android.support.design.widget.AppBarLayout;

/** 今日红包: the title fades out as the header collapses and back in as it opens. */
public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    Jinrihongbao host;

    public AppBarOffsetListener(Jinrihongbao host) {
        this.host = host;
    }

    public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
        int range = appBar.getTotalScrollRange();
        host.findViewById(R.id.biaoti).setAlpha(range == 0 ? 1f : 1f + (float) verticalOffset / range);
    }
}
