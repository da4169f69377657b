package com.lormemex.zsq.net.lei;

/** Result of a request to the app's server: the whole reply, or why it failed (the server's message). */
public interface ServerCallback {
    void onSuccess(String response);

    void onFailed(Throwable error);
}
