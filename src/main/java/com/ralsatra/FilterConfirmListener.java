package com.ralsatra;

import android.view.View;

/** Search screen, filter panel "确定": closes the panel and searches again when the filter changed. */
public class FilterConfirmListener implements View.OnClickListener {
    Sousuo host;

    public FilterConfirmListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        close(host);
    }

    /** Slides the panel and mask out, as Back does while the panel is open, then applies the filter. */
    static void close(Sousuo host) {
        host.mengban.startAnimation(host.animationFinish);
        host.mengban.setVisibility(View.GONE);
        host.shaixuanneirong.startAnimation(host.animationFinish2);
        host.shaixuanneirong.setVisibility(View.GONE);
        host.search_edittext.setSingleLine(true);
        host.applyFilterAndSearch();
    }
}
