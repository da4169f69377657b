package com.lormemex.zsq.common;

import com.lormemex.zsq.net.CipherUtil;

/** The addresses of the app's own web pages, from the app's server settings. */
public class ServerUrls {

    static String page(String name) {
        return CipherUtil.settings().getProperty("page." + name, "");
    }

    public static String getFaqUrl() {
        return page("faq");
    }

    public static String getPromoUrl() {
        return page("promo");
    }

    public static String getRankUrl() {
        return page("rank");
    }

    /** The guide to the WeChat timeline auto-paste; "" hides that setting. */
    public static String getGuideUrl() {
        return page("guide");
    }
}
