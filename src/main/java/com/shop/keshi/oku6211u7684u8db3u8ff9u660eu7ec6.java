package com.shop.keshi;

import android.content.Context;

import com.lormemex.zsq.data.FavoriteManager;

import java.util.List;

import org.json.JSONObject;

/** 我的足迹明细: the goods the user opened from a list, newest first. */
public class oku6211u7684u8db3u8ff9u660eu7ec6 extends LocalGoodsView {
    public oku6211u7684u8db3u8ff9u660eu7ec6(Context context, String index) {
        super(context);
    }

    @Override
    List<JSONObject> read() {
        return FavoriteManager.getInstance(getContext()).getFootprints();
    }
}
