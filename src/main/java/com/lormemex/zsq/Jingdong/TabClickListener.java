package com.lormemex.zsq.Jingdong;

import android.view.View;

/** The four chips 自营/拼购/精选/有券: the tapped one flips, the chips are redrawn and the host told. */
public class TabClickListener implements View.OnClickListener {
    Leitab tab;

    public TabClickListener(Leitab tab) {
        this.tab = tab;
    }

    public void onClick(View v) {
        if (v == tab.selfTab) {
            tab.isSelf = !tab.isSelf;
        } else if (v == tab.collageTab) {
            tab.isCollage = !tab.isCollage;
        } else if (v == tab.hotTab) {
            tab.isHot = !tab.isHot;
        } else if (v == tab.couponTab) {
            tab.hasCoupon = !tab.hasCoupon;
        }
        tab.updateTabColors();
        tab.categoryListener.onTabFive(tab.mark);
    }
}
