package com.lormemex.zsq.Jingdong;

import android.content.Context;

import com.lormemex.search.pinduoduo.SearchResultView;

/** One category's items on the JD mall page: the list of SearchResultView under this package's sort bar. */
public class TabItemView extends SearchResultView implements Leitab.CategoryListener {
    public Leitab bar;

    public TabItemView(Context context, String categoryId) {
        super(context, categoryId, new Leitab(context));
        bar = (Leitab) getChildAt(0);
        bar.setOnleibie(this);
    }

    @Override
    protected String query() {
        return bar.buildQuery();
    }

    public void onTabFive(int mark) {
        load();
    }

    public void onTabOne(int mark) {
    }

    public void onTabTwo(int mark) {
    }

    public void onTabThree(int mark) {
    }

    public void onTabFour(int mark) {
    }

    public void onTabSix(int mark) {
    }
}
