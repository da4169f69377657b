package com.lormemex.zsq.net.lei;

import org.json.JSONException;
import org.json.JSONObject;

/** The logged-in user's password at the server. */
public class AccountApi implements ServerCallback {

    public interface Callback {
        void onSuccess();

        void onFailure(String message);
    }

    private final Callback callback;

    public AccountApi(Callback callback) {
        this.callback = callback;
    }

    public void changePassword(String oldPassword, String newPassword) {
        try {
            ServerRequest.post("/v1/user/changePassword", new JSONObject().put("old_password", oldPassword).put("password", newPassword).toString(), this);
        } catch (JSONException e) {
            onFailed(e);
        }
    }

    @Override
    public void onSuccess(String response) {
        callback.onSuccess();
    }

    @Override
    public void onFailed(Throwable error) {
        callback.onFailure(error.getMessage());
    }
}
