package com.lormemex.zsq.Jingdong;

import android.content.Context;

/**
 * The JD search screen's results: the list of TabItemView with the keyword in its sort bar's query;
 * it searches only when told (startSearch), and tells its listener when a first page arrives.
 */
public class ok京东类别 extends TabItemView {
    SearchListener listener;

    public ok京东类别(Context context, String categoryId) {
        super(context, categoryId);
        loaded = true;
        bar.keywordEnabled = true;
    }

    public void setOn搜索(SearchListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        bar.keyword = keyword;
    }

    public void startSearch() {
        load();
    }

    @Override
    protected void onLoaded(int count) {
        if (listener != null && offset == count) {
            listener.onSearched(count);
        }
    }
}
