// Stand-in for the Alibaba Baichuan trade SDK, which no registry serves: see AlibcTrade.
package com.alibaba.baichuan.android.trade.model;

/** How a trade page is shown; without the Taobao app the stand-in shows it in the caller's WebView. */
public class AlibcShowParams {
    private OpenType openType;
    private String clientType;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
