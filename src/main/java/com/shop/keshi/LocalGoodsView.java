package com.shop.keshi;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/** A goods list kept on the phone rather than on the server: load() shows the items the subclass reads. */
abstract class LocalGoodsView extends GoodsListView {

    LocalGoodsView(Context context) {
        super(context, "");
    }

    abstract List<JSONObject> read();

    @Override
    public void load() {
        adapter.dataList = read();
        adapter.setLoadMore(false);
        adapter.setFooterEnabled(true);
    }
}
