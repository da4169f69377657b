package com.ralsatra;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shop.keshi.Gaojishaixuan;

/**
 * Search screen, filter panel "重置": the filter bar goes back to its defaults and the side panel
 * (index 1 of shaixuanneirong, the screen keeps no field for it) is replaced by a fresh one.
 */
public class FilterResetListener implements View.OnClickListener {
    Sousuo host;

    public FilterResetListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.gaojishaixuan2.resetFilter();
        if (host.shaixuanneirong.getChildAt(1) instanceof Gaojishaixuan) {
            host.shaixuanneirong.removeViewAt(1);
            host.shaixuanneirong.addView(new Gaojishaixuan(host), 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
