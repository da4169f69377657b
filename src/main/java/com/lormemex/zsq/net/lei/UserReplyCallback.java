package com.lormemex.zsq.net.lei;

import org.json.JSONException;

/**
 * The answer to an account request whose reply carries the user: save() stores it in LoginState,
 * then the caller's callback gets the whole reply (or the error, the reply's fault included).
 */
public abstract class UserReplyCallback implements ServerCallback {
    protected final ServerCallback callback;

    protected UserReplyCallback(ServerCallback callback) {
        this.callback = callback;
    }

    /** Stores what the reply carries in LoginState. */
    protected abstract void save(String response) throws JSONException;

    @Override
    public void onSuccess(String response) {
        try {
            save(response);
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
