package com.lormemex.zsq.net.lei.xfb;

/** Asks the goods server for the first page of 每日半价 in one category and tells the callback whether it answered. */
public class HalfPriceLoader extends ProductLoader {
    public HalfPriceLoader(String category, Callback callback) {
        super(ComingSoonItemView.query(category), callback);
    }
}
