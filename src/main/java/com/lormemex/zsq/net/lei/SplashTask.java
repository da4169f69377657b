package com.lormemex.zsq.net.lei;

import com.common.util.AnalyticsContext;

import org.json.JSONObject;

/**
 * Fetches the splash image's address for the next start and stores it where the splash screen
 * reads it (prefs "peizhi"/"qidongtu"; "" when the server has none).
 */
public class SplashTask implements ServerCallback {

    public SplashTask() {
        ServerRequest.get("/v1/app/config/getSplash", "", this);
    }

    @Override
    public void onSuccess(String response) {
        try {
            String url = new JSONObject(response).getJSONObject("data").optString("img_url");
            AnalyticsContext.getContext().getSharedPreferences("peizhi", 0).edit().putString("qidongtu", url).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        error.printStackTrace();
    }
}
