package com.lormemex.zsq.duihua;

import android.app.AlertDialog;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.ralsatra.Zhuye;

import org.json.JSONObject;

/**
 * The server's notice (data: id, title, content), shown once per id in the main screen's dialog
 * queue; it closes only by its button.
 */
public class StartupNotice implements ServerCallback {
    Zhuye zhuye;

    public StartupNotice(Zhuye zhuye) {
        this.zhuye = zhuye;
        ServerRequest.get("/v1/app/config/getNotice", "", this);
    }

    @Override
    public void onSuccess(String response) {
        JSONObject data;
        try {
            data = new JSONObject(response).getJSONObject("data");
        } catch (Exception e) {
            return;
        }
        String id = data.optString("id");
        if (data.optString("content").length() == 0 || id.equals(PrefsUtil.getString("peizhi", "gonggao", "")) || zhuye.isFinishing()) {
            return;
        }
        PrefsUtil.putString("peizhi", "gonggao", id);
        zhuye.enqueueDialogWithFlag(new AlertDialog.Builder(zhuye)
                .setTitle(data.optString("title"))
                .setMessage(data.optString("content"))
                .setPositiveButton("知道了", null)
                .create(), false);
    }

    @Override
    public void onFailed(Throwable error) {
    }
}
