package com.ralsatra;

import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

/** 验货精选 video page, "评论": shows the buyer's comment on the item in full. */
public class CommentClickListener implements View.OnClickListener {
    Maixc.VideoPagerAdapter adapter;
    int position;

    public CommentClickListener(Maixc.VideoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Maixc host = (Maixc) v.getContext();
        JSONObject item = host.liveVideoGoodsLoader.goodsData.items.get(position);
        JSONObject comment = item.optJSONArray("good_comment") == null ? null : item.optJSONArray("good_comment").optJSONObject(0);
        Toast.makeText(host, comment == null ? "暂无评论" : comment.optString("comment"), Toast.LENGTH_LONG).show();
    }
}
