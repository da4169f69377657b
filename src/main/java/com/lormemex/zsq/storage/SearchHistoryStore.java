package com.lormemex.zsq.storage;

import android.content.Context;

/** The same search history as com.lormemex.zsq.db.SearchHistoryStore, under the package Sousuo imports. */
public class SearchHistoryStore extends com.lormemex.zsq.db.SearchHistoryStore {
    public SearchHistoryStore(Context context) {
        super(context);
    }
}
