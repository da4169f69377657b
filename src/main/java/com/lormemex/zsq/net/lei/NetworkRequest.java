package com.lormemex.zsq.net.lei;

/** The JD mall page's categories from the server, asked for as soon as it is made. */
public class NetworkRequest {
    public NetworkRequest(ServerCallback callback) {
        ServerRequest.get("/v1/app/classify/getCategory", "", callback);
    }
}
