// Stand-in for the Alibaba Baichuan trade SDK, which no registry serves: see AlibcTrade.
package com.alibaba.baichuan.trade.biz.core.taoke;

/** Affiliate (Taoke) ids of a trade page; the stand-in opens pages without affiliate tracking. */
public class AlibcTaokeParams {

    public AlibcTaokeParams(String id1, String id2, String id3) {
    }
}
