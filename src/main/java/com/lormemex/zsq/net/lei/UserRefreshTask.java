package com.lormemex.zsq.net.lei;

/** Reloads the logged-in user from the server into LoginState, then tells the callback. */
public class UserRefreshTask {
    private final ServerCallback callback;

    public UserRefreshTask(ServerCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        new LoginRequest(null, callback).execute();
    }
}
