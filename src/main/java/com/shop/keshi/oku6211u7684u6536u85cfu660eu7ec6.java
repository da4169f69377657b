package com.shop.keshi;

import android.content.Context;

import com.lormemex.zsq.data.FavoriteManager;

import java.util.List;

import org.json.JSONObject;

/** 我的收藏明细: the goods the user marked as favourite. */
public class oku6211u7684u6536u85cfu660eu7ec6 extends LocalGoodsView {
    public oku6211u7684u6536u85cfu660eu7ec6(Context context, String index) {
        super(context);
    }

    @Override
    List<JSONObject> read() {
        return FavoriteManager.getInstance(getContext()).getFavorites();
    }
}
