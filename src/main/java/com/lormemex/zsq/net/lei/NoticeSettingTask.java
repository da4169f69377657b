package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's notice switches (upgrade_notice, order_notice, fans_notice) at the server.
 * request() loads them; submit("x_notice=0|1") sends a switch as it stands now and the server
 * turns it over. The reply's user goes into LoginState before the callback hears of it.
 */
public class NoticeSettingTask extends UserReplyCallback {
    public NoticeSettingTask(ServerCallback callback) {
        super(callback);
    }

    public void request() {
        ServerRequest.get("/v1/user/notice", "", this);
    }

    public void submit(String setting) {
        ServerRequest.get("/v1/user/notice", setting + "&", this);
    }

    @Override
    protected void save(String response) throws JSONException {
        LoginState.saveUser(new JSONObject(response).getJSONObject("data"));
    }
}
