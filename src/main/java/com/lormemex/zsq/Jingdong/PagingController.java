package com.lormemex.zsq.Jingdong;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;

/** An item's comments page by page (10 a page), all or only those of one tag. */
public class PagingController {
    ServerCallback callback;
    String goodId;
    /** The next page to load, from 1. */
    int page = 1;
    String tag = "";

    public PagingController(ServerCallback callback, String goodId) {
        this.callback = callback;
        this.goodId = goodId;
    }

    public void load() {
        ServerRequest.get("/v1/app/good/getComments", "good_id=" + ServerRequest.encode(goodId) + "&page=" + page
                + "&tag=" + ServerRequest.encode(tag) + "&", callback);
    }

    /** From the first page again, with this tag ("" for all). */
    public void reset(String tag) {
        this.tag = tag;
        page = 1;
    }
}
