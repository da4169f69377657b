package com.lormemex.zsq.Jingdong;

import android.view.View;

/** An option of the sort drop-down: the filter bar takes that sort, the drop-down closes and the search runs again. */
public class SortClickListener implements View.OnClickListener {
    Sousuo host;

    public SortClickListener(Sousuo host) {
        this.host = host;
    }

    public void onClick(View v) {
        int index = v == host.sb_雷浆2 ? 1 : v == host.sb_雷浆3 ? 2 : v == host.sb_雷浆4 ? 3 : 0;
        host.mgaojishaixuan2.set筛选条件(index);
        host.bt_分类.setVisibility(View.GONE);
        host.刷新筛选结果();
    }
}
