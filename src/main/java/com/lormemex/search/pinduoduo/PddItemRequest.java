package com.lormemex.search.pinduoduo;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;

/** Looks a Pinduoduo item up at the app's server by its id; the reply's data is the item. */
public class PddItemRequest {
    private final ServerCallback callback;

    public PddItemRequest(ServerCallback callback) {
        this.callback = callback;
    }

    public void request(String goodsId) {
        ServerRequest.get("/v1/app/good/getItem", "good_item_id=" + ServerRequest.encode(goodsId) + "&", callback);
    }
}
