package com.ralsatra;

/** 验货精选, the claim of the coupon of the video page at index: handled as ClaimCallback does. */
public class ClaimCallbackAt extends ClaimCallback {
    final int index;

    public ClaimCallbackAt(Maixc host, int index) {
        super(host);
        this.index = index;
    }
}
