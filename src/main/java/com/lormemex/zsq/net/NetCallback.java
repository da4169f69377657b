package com.lormemex.zsq.net;

/**
 * Receives the reply of an HttpRequestTask on the main thread: the body ("" when the request failed),
 * the task's tag (its url when it has none) and the type it was sent with.
 * Screens implement it under either name; HttpRequestTask calls onResponse, which hands on to onResult.
 */
public interface NetCallback {
    default void onResponse(String response, String tag, int type) {
        onResult(response, tag, type);
    }

    default void onResult(String response, String tag, int type) {
    }
}
