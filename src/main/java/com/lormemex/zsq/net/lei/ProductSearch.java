package com.lormemex.zsq.net.lei;

/** Searches the app's server for an item by its title (the reply's data.data is the list); sent when made. */
public class ProductSearch {

    public ProductSearch(String title, String content, String picture, ServerCallback callback) {
        ServerRequest.get("/v1/app/good/superSearchGood", "offset=1&keyword=" + ServerRequest.encode(title) + "&", callback);
    }
}
