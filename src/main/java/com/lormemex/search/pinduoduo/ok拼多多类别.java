package com.lormemex.search.pinduoduo;

import android.content.Context;

/**
 * The search screen's results: the list of SearchResultView with the keyword in its sort bar's query
 * (and the coupon switch); it searches only when told (refresh), and tells its listener when a first page arrives.
 */
public class ok拼多多类别 extends SearchResultView {
    ResultSearchListener listener;

    public ok拼多多类别(Context context, String categoryId) {
        super(context, categoryId);
        loaded = true;
        sortBar.searchEnabled = true;
    }

    public void setOn搜索(ResultSearchListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        sortBar.setKeyword(keyword);
    }

    public void refresh() {
        load();
    }

    @Override
    protected void onLoaded(int count) {
        if (listener != null && offset == count) {
            listener.onSearched(count);
        }
    }
}
