// Stand-in for the Alibaba Baichuan trade SDK, which no registry serves: see AlibcTrade.
package com.alibaba.baichuan.android.trade.callback;

/** Told when a trade page cannot be opened. */
public interface AlibcTradeCallback {
    void onFailure(int code, String msg);
}
