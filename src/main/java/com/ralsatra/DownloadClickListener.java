package com.ralsatra;

import android.view.View;
import android.widget.Toast;

import com.cymetor.ShareLauncher;

import org.json.JSONObject;

/** 验货精选 video page, "下载": hands the item's buyer video to the download list. */
public class DownloadClickListener implements View.OnClickListener {
    Maixc.VideoPagerAdapter adapter;
    int position;

    public DownloadClickListener(Maixc.VideoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        Maixc host = (Maixc) v.getContext();
        JSONObject item = host.liveVideoGoodsLoader.goodsData.items.get(position);
        String video = MaixcHandler.video(item);
        if (video.length() == 0) {
            Toast.makeText(host, "没有可下载的视频", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareLauncher.launch(video, item.optString("good_title"), item.optString("good_main_image"), item.optString("shop_name"));
    }
}
