package com.lormemex.zsq.net.lei;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login against the app's server: login(phone, password) signs in and fills LoginState;
 * execute() reloads the signed-in user into LoginState. The callback gets the whole reply.
 */
public class LoginRequest implements ServerCallback {
    private final ServerCallback callback;
    private boolean login;

    public LoginRequest(Activity activity, ServerCallback callback) {
        this.callback = callback;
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
    public void onSuccess(String response) {
        try {
            if (login) {
                LoginState.saveLogin(response);
            } else {
                LoginState.saveUser(new JSONObject(response).getJSONObject("data").getJSONObject("user"));
            }
        } catch (JSONException e) {
            callback.onFailed(e);
            return;
        }
        callback.onSuccess(response);
    }

    @Override
    public void onFailed(Throwable error) {
        callback.onFailed(error);
    }
}
