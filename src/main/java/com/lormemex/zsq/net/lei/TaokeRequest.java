package com.lormemex.zsq.net.lei;

/** Looks up the item of a shop page's link at the app's server: its coupon and rebate. */
public class TaokeRequest {
    private final ServerCallback callback;

    public TaokeRequest(ServerCallback callback) {
        this.callback = callback;
    }

    public void fetch(String url) {
        ServerRequest.get("/v1/app/good/getItem", "url=" + ServerRequest.encode(url) + "&", callback);
    }
}
