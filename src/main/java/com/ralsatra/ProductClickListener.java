package com.ralsatra;

import android.content.Intent;
import android.view.View;

/** 验货精选 video page, "商品": opens the item's detail (Caotao, leixing 1, neirong = the item's JSON). */
public class ProductClickListener implements View.OnClickListener {
    Maixc.VideoPagerAdapter adapter;
    int position;

    public ProductClickListener(Maixc.VideoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Maixc host = (Maixc) v.getContext();
        Intent intent = new Intent().setClassName(host, "com.ralsatra.Caotao");
        intent.putExtra("leixing", 1);
        intent.putExtra("neirong", host.liveVideoGoodsLoader.goodsData.items.get(position).toString());
        host.startActivity(intent);
    }
}
