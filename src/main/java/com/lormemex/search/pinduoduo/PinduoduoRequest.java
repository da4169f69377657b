package com.lormemex.search.pinduoduo;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;

/** The mall page's categories from the server (query "" or "name=value&…&"). */
public class PinduoduoRequest {
    String query;
    ServerCallback callback;

    public PinduoduoRequest(String query, ServerCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    public void send() {
        ServerRequest.get("/v1/app/classify/getCategory", query, callback);
    }
}
