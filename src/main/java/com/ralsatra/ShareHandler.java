package com.ralsatra;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's share calls (myjp.share / myjp.sharetext), handled on the main thread.
 * what 1: {"imgs":[…], "text"} shares the images to the chosen app (one image: the share dialog);
 * what 2: {"text"} shares the text.
 */
public class ShareHandler extends Handler {
    Liulanqi liulanqi;

    public ShareHandler(Liulanqi liulanqi) {
        super(Looper.getMainLooper());
        this.liulanqi = liulanqi;
    }

    @Override
    public void handleMessage(Message msg) {
        JSONObject json;
        try {
            json = new JSONObject((String) msg.obj);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (msg.what == 1) {
            JSONArray imgs = json.optJSONArray("imgs");
            List<String> urls = new ArrayList<>();
            for (int i = 0; imgs != null && i < imgs.length(); i++) {
                urls.add(imgs.optString(i));
            }
            if (urls.size() == 1) {
                liulanqi.showShareDialog(urls.get(0));
            } else if (urls.size() > 1) {
                for (String url : urls) {
                    liulanqi.shareSingle(url);
                }
            }
        } else if (msg.what == 2) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, json.optString("text"));
            liulanqi.startActivity(Intent.createChooser(intent, "分享"));
        }
    }
}
