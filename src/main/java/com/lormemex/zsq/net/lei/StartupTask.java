package com.lormemex.zsq.net.lei;

import com.common.util.AnalyticsContext;

import org.json.JSONObject;

/**
 * At each start: fetches the newest app version from the server and stores it (JSON with
 * version_name, version_code, url, notes) in prefs "peizhi"/"banben" for the version and update checks.
 */
public class StartupTask implements ServerCallback {

    public StartupTask() {
        ServerRequest.get("/v1/app/config/getVersion", "", this);
    }

    @Override
    public void onSuccess(String response) {
        try {
            String version = new JSONObject(response).getJSONObject("data").toString();
            AnalyticsContext.getContext().getSharedPreferences("peizhi", 0).edit().putString("banben", version).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        error.printStackTrace();
    }
}
