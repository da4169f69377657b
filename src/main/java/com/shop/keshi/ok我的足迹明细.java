package com.shop.keshi;

import android.content.Context;

import com.lormemex.zsq.data.FavoriteManager;

import java.util.List;

import org.json.JSONObject;

/** 我的足迹明细: the goods the user opened from a list, newest first. */
public class ok我的足迹明细 extends LocalGoodsView {
    public ok我的足迹明细(Context context, String index) {
        super(context);
    }

    @Override
    List<JSONObject> read() {
        return FavoriteManager.getInstance(getContext()).getFootprints();
    }
}
