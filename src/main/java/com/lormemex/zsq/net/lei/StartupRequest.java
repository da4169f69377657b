package com.lormemex.zsq.net.lei;

/** The main screen's start config: the reply's data.tabs holds the five bottom tabs' looks. */
public class StartupRequest {
    private final ServerCallback callback;

    public StartupRequest(ServerCallback callback) {
        this.callback = callback;
    }

    public void send() {
        ServerRequest.get("/v1/app/config/getStartup", "", callback);
    }
}
