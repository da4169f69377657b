package com.lormemex.zsq.net.lei;

/** The search screens' hot words: the reply's data is an array of words, most searched first. */
public class CategoryLoader {
    private final ServerCallback callback;

    public CategoryLoader(ServerCallback callback) {
        this.callback = callback;
    }

    public void load() {
        ServerRequest.get("/v1/app/classify/getHotWords", "", callback);
    }
}
