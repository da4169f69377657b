package com.ralsatra;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormemex.zsq.data.FavoriteManager;

import org.json.JSONObject;

/** 验货精选 video page, "收藏": adds the item to the favourites or takes it out, and redraws the button. */
public class FavoriteClickListener implements View.OnClickListener {
    Maixc.VideoPagerAdapter adapter;
    int position;
    ImageView icon;
    TextView text;

    public FavoriteClickListener(Maixc.VideoPagerAdapter adapter, int position, ImageView icon, TextView text) {
        this.adapter = adapter;
        this.position = position;
        this.icon = icon;
        this.text = text;
    }

    public void onClick(View v) {
        Maixc host = (Maixc) v.getContext();
        JSONObject item = host.liveVideoGoodsLoader.goodsData.items.get(position);
        FavoriteManager favorites = FavoriteManager.getInstance(host);
        String id = item.optString("good_item_id");
        if (favorites.isFavorite(id)) {
            favorites.remove(id);
        } else {
            favorites.add(item);
        }
        host.setFavoriteState(favorites.isFavorite(id), icon, text);
    }
}
