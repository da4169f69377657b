package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/** Binds the WeChat account that authorised the app (its auth code) to the logged-in user. */
public class WechatLoginHelper implements ServerCallback {

    public interface OnLoginListener {
        /** Bound: the server's message. */
        void onMessageShown(String message);

        /** Not bound: why. */
        void onInfoReceived(String message);
    }

    private final OnLoginListener listener;

    public WechatLoginHelper(OnLoginListener listener) {
        this.listener = listener;
    }

    public void submitCode(String code, String userId, String account) {
        try {
            ServerRequest.post("/v1/user/bindWechat", new JSONObject().put("code", code).put("user_id", userId)
                    .put("account", account).toString(), this);
        } catch (JSONException e) {
            onFailed(e);
        }
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            LoginState.saveUser(reply.getJSONObject("data"));
            listener.onMessageShown(reply.getJSONObject("info").optString("message"));
        } catch (JSONException e) {
            onFailed(e);
        }
    }

    @Override
    public void onFailed(Throwable error) {
        listener.onInfoReceived(error.getMessage());
    }
}
