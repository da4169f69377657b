package com.ralsatra;

import android.view.View;

/** Search screen, the four "综合" drop-down options: applies that order, closes the drop-down and searches again. */
public class OnClickListener1 implements View.OnClickListener {
    Sousuo host;

    public OnClickListener1(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        View[] options = {host.act, host.por, host.pum, host.rpm};
        for (int i = 0; i < options.length; i++) {
            if (options[i] == v) {
                host.gaojishaixuan2.set筛选条件(i);
                host.gaojishaixuan2.selectedIndex = i;
            }
        }
        host.bjkl.setVisibility(View.GONE);
        host.applyFilterAndSearch();
    }
}
