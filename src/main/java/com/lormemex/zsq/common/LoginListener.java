package com.lormemex.zsq.common;

/** Told by NetworkMonitor.check that the server has a newer version of the app. */
public interface LoginListener {
    void onUpdate(String version, String content, String url);
}
