// Stand-in for the Alibaba Baichuan trade SDK, which no registry serves: see AlibcTrade.
package com.alibaba.baichuan.android.trade.model;

/** How a trade page is opened; Native asks for the Taobao app. */
public enum OpenType {
    Native
}
