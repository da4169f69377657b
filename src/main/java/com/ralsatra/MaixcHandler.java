package com.ralsatra;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * 验货精选 playback. Message 1: the player moves into the current page (behind its buttons) and
 * plays the item's first buyer video, if it has one. Message 2: the video shows frames, so the
 * page's cover is hidden.
 */
public class MaixcHandler extends Handler {
    Maixc host;

    public MaixcHandler(Maixc host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        View page = host.itemViews == null ? null : host.itemViews.get(host.currentPosition);
        if (page == null) {
            return;
        }
        if (msg.what == 1) {
            String video = video(host.liveVideoGoodsLoader.goodsData.items.get(host.currentPosition));
            if (video.length() > 0) {
                host.playerController.play((ViewGroup) page.findViewById(R.id.danji), video);
            }
        } else if (msg.what == 2) {
            page.findViewById(R.id.thumb).setVisibility(View.GONE);
        }
    }

    static String video(JSONObject item) {
        try {
            return item.getJSONArray("good_comment").getJSONObject(0).getJSONArray("videos").getJSONObject(0).getString("path");
        } catch (Exception e) {
            return "";
        }
    }
}
