package com.lormemex.zsq.common;

import android.app.Activity;
import android.content.Intent;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;

import org.json.JSONObject;

/**
 * Asks the server for the app's newest version and tells the listener when it is newer than the
 * installed one; the state stays readable (0 none, 1 newer version) and the app can be shared.
 */
public class NetworkMonitor implements ServerCallback {
    static int updateState = 0;
    static String downloadUrl = "";

    Activity activity;
    LoginListener listener;

    public NetworkMonitor(Activity activity, LoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public static int getUpdateState() {
        return updateState;
    }

    public void check(String appId) {
        ServerRequest.get("/v1/app/config/getVersion", "app=" + ServerRequest.encode(appId) + "&", this);
    }

    /** Shares the given text and the app's download address. */
    public void shareApp(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, downloadUrl.length() > 0 ? text + " " + downloadUrl : text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject version = new JSONObject(response).getJSONObject("data");
            downloadUrl = version.optString("url");
            int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            updateState = version.optInt("version_code") > installed ? 1 : 0;
            if (updateState == 1 && listener != null) {
                listener.onUpdate(version.optString("version_name"), version.optString("notes"), downloadUrl);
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
