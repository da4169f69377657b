package com.ralsatra;

import com.lormemex.zsq.net.lei.ServerCallback;

import org.json.JSONObject;

/** The main screen's start config: the server's looks of the five bottom tabs. */
public class StartupRequestCallback implements ServerCallback {
    Zhuye zhuye;

    public StartupRequestCallback(Zhuye zhuye) {
        this.zhuye = zhuye;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            if (data.has("tabs")) {
                zhuye.applyTabConfig(data.getJSONArray("tabs"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        error.printStackTrace();
    }
}
