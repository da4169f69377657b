package com.lormemex.zsq.net.lei;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsqdlb.util.IdGenerator;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * One signed call to the app's server with the login token as header:
 * API base + path + "?" + query + "timestamp=" + time, then the signature.
 * The reply's info.ok decides between onSuccess (the whole reply) and onFailed (info.message).
 */
public class ServerRequest implements NetCallback {
    private final ServerCallback callback;

    ServerRequest(ServerCallback callback) {
        this.callback = callback;
    }

    /** query is "" or "name=value&…&" (values encoded, see {@link #encode}). */
    public static void get(String path, String query, ServerCallback callback) {
        new ServerRequest(callback).send("GET", path, query, null);
    }

    public static void post(String path, String json, ServerCallback callback) {
        new ServerRequest(callback).send("POST", path, "", json);
    }

    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (Exception e) {
            return value;
        }
    }

    void send(String method, String path, String query, String json) {
        String url = CipherUtil.getApiHost(path) + "?" + query + "timestamp=" + IdGenerator.generate(2);
        url += CipherUtil.sign(url);
        new HttpRequestTask(1, url, json == null ? null : json.getBytes(StandardCharsets.UTF_8),
                new String[]{"token", "Content-Type"}, new String[]{LoginState.getToken(), "application/json"},
                "utf-8", 10000, this, method, true, path);
    }

    @Override
    public void onResponse(String response, String tag, int type) {
        JSONObject info;
        try {
            info = new JSONObject(response).getJSONObject("info");
        } catch (Exception e) {
            callback.onFailed(new Exception("网络错误，请稍后再试"));
            return;
        }
        if (info.optBoolean("ok")) {
            callback.onSuccess(response);
        } else {
            callback.onFailed(new Exception(info.optString("message")));
        }
    }
}
