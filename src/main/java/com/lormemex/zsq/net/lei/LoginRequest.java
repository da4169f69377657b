package com.lormemex.zsq.net.lei;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login against the app's server: login(phone, password) signs in and fills LoginState;
 * execute() reloads the signed-in user into LoginState. The callback gets the whole reply.
 */
public class LoginRequest extends UserReplyCallback {
    private boolean login;

    public LoginRequest(Activity activity, ServerCallback callback) {
        super(callback);
    }

    public void login(String phone, String password) {
        login = true;
        try {
            ServerRequest.post("/v1/user/login", new JSONObject().put("phone", phone).put("password", password).toString(), this);
        } catch (JSONException e) {
            callback.onFailed(e);
        }
    }

    public void execute() {
        ServerRequest.get("/v1/user/info", "", this);
    }

    @Override
    protected void save(String response) throws JSONException {
        if (login) {
            LoginState.saveLogin(response);
        } else {
            LoginState.saveUser(new JSONObject(response).getJSONObject("data").getJSONObject("user"));
        }
    }
}
