package com.ralsatra;

import android.view.View;
import android.widget.AdapterView;

/** A category in the panel: closes the panel and shows that category on the home tab. */
public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    Zhuye zhuye;

    public CategoryItemClickListener(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        zhuye.分类面板.setVisibility(View.GONE);
        zhuye.onTabSelected(0);
        zhuye.setHomeTab(position);
    }
}
