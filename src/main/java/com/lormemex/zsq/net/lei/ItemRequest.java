package com.lormemex.zsq.net.lei;

/** Looks an item up at the app's server by its id or its link; the reply's data is the item. */
public class ItemRequest {
    private final ServerCallback callback;

    public ItemRequest(ServerCallback callback) {
        this.callback = callback;
    }

    public void request(String goodsId, String url) {
        ServerRequest.get("/v1/app/good/getItem", "good_item_id=" + ServerRequest.encode(goodsId)
                + "&url=" + ServerRequest.encode(url) + "&", callback);
    }
}
